/*
 * Builds a two-tab screen in which each tab runs an embedded Activity through a
 * LocalActivityManager: one tab shows Enerji_Izleme_Olcumler and the other
 * Enerji_Izleme_Tuketimler. The tab titles are restyled once after both tabs are added and again
 * on every tab change, so the selected tab always stands out from the rest.
 */
package valrivan.utap.Enerji_Izleme;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import valrivan.utap.Enerji_Izleme.Olcumler.Enerji_Izleme_Olcumler;
import valrivan.utap.Enerji_Izleme.Tuketimler.Enerji_Izleme_Tuketimler;
import valrivan.utap.R;

public class Enerji_Izleme_Fragment extends Fragment {
    /**
     * Kept as a field so the tab-change listener can pass the same TabHost back to setTabColor.
     */
    TabHost host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TabHost.TabSpec spec1,spec2;// Resusable TabSpec for each tab
        Intent intent;  // Reusable Intent for each tab
        View view=inflater.inflate(R.layout.enerji_izleme,container,false);

        host = (TabHost)view.findViewById(R.id.tabHost);
        // Intent-based tab content needs a LocalActivityManager; dispatchCreate must run before
        // setup so the embedded activities can be created when their tabs are added.
        final LocalActivityManager localActivityManager = new LocalActivityManager(getActivity(), false);
        localActivityManager.dispatchCreate(savedInstanceState);
        host.setup(localActivityManager);

//         ölçümler sekmesi
        spec1=host.newTabSpec("ÖLÇÜMLER");
        // The later setContent(intent) call replaces this view-id content, so the tab shows the
        // started activity rather than the tab1 view.
        spec1.setContent(R.id.tab1);
        spec1.setIndicator("ÖLÇÜMLER");
        intent = new Intent(getContext(), Enerji_Izleme_Olcumler.class);
        spec1.setContent(intent);
        host.addTab(spec1);

//          tüketimler sekmesi
        spec2=host.newTabSpec("TÜKETİMLER");
        spec2.setContent(R.id.tab2);
        spec2.setIndicator("TÜKETİMLER");
        intent = new Intent(getContext(), Enerji_Izleme_Tuketimler.class);
        spec2.setContent(intent);
        host.addTab(spec2);



        // The change listener only fires on later switches, so the first tab is styled here by
        // hand.
        setTabColor(host);


        host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                setTabColor(host);
            }
        });
        return  view;
    }

    //tablardaki yazıları boyuyoruz
    public static void setTabColor(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setTextSize(10);
        }
        TextView selected = (TextView) tabhost.getCurrentTabView().findViewById(android.R.id.title);
        // seçili sekmenin yazısı siyah ve daha büyük
        selected.setTextColor(Color.parseColor("#000000"));
        selected.setTextSize(13);
    }
}
