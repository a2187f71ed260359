/*
 * Adapts a mixed list of header items (item type 0) and reading items to a GridLayoutManager,
 * making headers span the full row while readings take one column each. Reading rows are colored
 * by their alarm text, and tapping one opens a dialog with a bar or line chart built from its
 * DETAY string. The list belongs to the caller; addItem and clear change it in place and refresh
 * the whole view.
 */
package valrivan.utap.Enerji_Izleme.Olcumler.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import valrivan.utap.Enerji_Izleme.Olcumler.model.GridItem;
import valrivan.utap.Enerji_Izleme.Olcumler.model.Item;
import valrivan.utap.Enerji_Izleme.Olcumler.view.Holder;
import valrivan.utap.R;

import java.util.ArrayList;
import java.util.List;

public class GridListAdapter extends RecyclerView.Adapter<Holder> {
    private List<Item> mItemList;

    Dialog dialog;

    /**
     * The number of columns a header spans; it should equal the span count given to the layout
     * manager.
     */
    private final int mDefaultSpanCount;
    public GridListAdapter(List<Item> itemList, GridLayoutManager gridLayoutManager, int defaultSpanCount) {
        mItemList = itemList;
        mDefaultSpanCount = defaultSpanCount;

        // With 2 columns, a header returns 2 and fills its row, while each reading returns 1, so
        // readings pair up two per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isHeaderType(position)) {
                    return mDefaultSpanCount;
                }
                return 1;
            }
        });
    }

    // öğe tipi 0 başlık satırıdır
    private boolean isHeaderType(int position) {
        return mItemList.get(position).getItemType() == 0;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType, where 0 means a header and every other value means
        // a reading.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.enerji_izleme_list_baslik, parent, false);

        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.enerji_izleme_list_govde_olcumler, parent, false);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (isHeaderType(position)) {
            bindHeaderItem(holder, position);
        } else {
            bindGridItem(holder, position);
        }
    }
    private void bindGridItem(Holder holder, final int position) {
        final View container=holder.itemView;
        final TextView veriadi = (TextView) container.findViewById(R.id.veri_adi);
        final TextView veri1 = container.findViewById(R.id.deger1);
        final TextView veri2 = (TextView) container.findViewById(R.id.deger2);

        // This cast relies on every item whose type is not 0 being a GridItem.
        final GridItem item= (GridItem) mItemList.get(position);

        veriadi.setText(item.getItemTitle());
        // getPosition holds the value-and-unit text built by the activity, such as "230 V".
        veri1.setText(item.getPosition());
        veri2.setText(item.getVERI2());
        final String alarm=item.getALARM();

        // "Var" turns the value and title red, and "Yok" turns them black; any other value leaves
        // the colors as they were, so a recycled holder can keep the previous row's color.
        if (alarm.equals("Var")) {
            veri1.setTextColor(Color.RED);
            veriadi.setTextColor(Color.RED);
        } else if (alarm.equals("Yok")) {
            veri1.setTextColor(Color.BLACK);
            veriadi.setTextColor(Color.BLACK);

        }

        // The listener captures this bind's item and alarm, so each tap charts the row currently
        // bound to the holder.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //custom dialog
                 Dialog dialog = new Dialog(container.getContext());

                 dialog.setContentView(R.layout.enerji_izleme_grafik);
                 dialog.setTitle(item.getGRUP_ADI()+" - "+item.getItemTitle());

                BarChart chart_bar = (BarChart) dialog.findViewById(R.id.chart_bar);
                LineChart chart = (LineChart) dialog.findViewById(R.id.chart);

                // An alarm value of "chart" picks the bar chart; every other value picks the line
                // chart, and the unused chart is hidden.
                if (alarm.equals("chart")){
                    chart.setVisibility(View.GONE);

                    ArrayList<BarEntry> entries = new ArrayList<>();
                    ArrayList<String> labels = new ArrayList<String>();

                    // DETAY "etiket/değer" çiftlerinin virgülle ayrılmış listesidir
                    String chart_data[]=item.getDETAY().split(",");


                    int i = 0;
                    float deger;
                    for (String s : chart_data) {
                        if (chart_data!=null){

                            String chart_data2[]=s.split("/");
                            // For the pair "A/ 12.5", the split gives "A" and " 12.5", the space
                            // is removed, and "12.5f" is parsed as 12.5, since parseFloat accepts
                            // a trailing f suffix. A pair without "/" throws
                            // ArrayIndexOutOfBoundsException.
                            deger=Float.parseFloat(chart_data2[1].replace(" ","")+"f");

                            // The running index i is the x position, so each entry lines up with
                            // the label added at the same index.
                            entries.add(new BarEntry(deger,i));

                            labels.add(chart_data2[0]);

                            i++;
                        }
                    }

                    // The empty string gives the data set no legend name.
                    BarDataSet dataset = new BarDataSet(entries,"");
                    BarData data = new BarData(labels, dataset);
                    chart_bar.setData(data);
                    chart_bar.setDescription("");
                    chart_bar.animateY(2000);
                }else{
                    chart_bar.setVisibility(View.GONE);




                    ArrayList<Entry> entries2 = new ArrayList<>();
                    ArrayList<String> labels2 = new ArrayList<String>();
                    // The pairs are parsed in the same way as in the bar branch, but into line
                    // Entry objects.
                    String chart_data[]=item.getDETAY().split(",");

                    int i = 0;
                    float deger;
                    for (String s : chart_data) {
                        if (chart_data!=null){

                            String chart_data2[]=s.split("/");
                            deger=Float.parseFloat(chart_data2[1].replace(" ","")+"f");

                            entries2.add(new Entry(deger,i));

                            labels2.add(chart_data2[0]);

                            i++;
                        }
                    }
                    LineDataSet linedataset=new LineDataSet(entries2,"");//grafik adı "";
                    LineData data2 = new LineData(labels2,linedataset);
                    // Draws straight segments with a filled area underneath and no value labels on
                    // the points.
                    linedataset.setDrawCubic(false);
                    linedataset.setDrawValues(false);
                    linedataset.setDrawFilled(true);

                    chart.setData(data2);
                    chart.setDescription("");
                    chart.animateY(2000);//Grafiğin gelme hızını ayarlıyor

                }


                 dialog.show();

            }
        });




    }
    /**
     * Header rows show only the item's title in headerTitle.
     */
    private void bindHeaderItem(Holder holder, int position) {
        TextView headerTitle = (TextView) holder.itemView.findViewById(R.id.headerTitle);
        headerTitle.setText(mItemList.get(position).getItemTitle());
    }

    @Override
    public int getItemViewType(int position) {
        if (mItemList.get(position).getItemType() == 0) {
            return 0;
        }
        return 1;
    }


    @Override
    public int getItemCount() {
        return mItemList.size();
    }
    /**
     * notifyDataSetChanged runs on every call, so loading n rows rebinds the whole list n times.
     */
    public void addItem(Item item) {
        mItemList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, which the activity does before a refresh refills it.
     */
    public void clear() {
        mItemList.clear();
        notifyDataSetChanged();
    }

}
