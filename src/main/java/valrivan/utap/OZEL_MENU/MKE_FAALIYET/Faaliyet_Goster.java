/*
 * Activity that only inflates the activity_main layout when it is created and has no behaviour of
 * its own.
 */
package valrivan.utap.OZEL_MENU.MKE_FAALIYET;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import valrivan.utap.R;

public class Faaliyet_Goster  extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
