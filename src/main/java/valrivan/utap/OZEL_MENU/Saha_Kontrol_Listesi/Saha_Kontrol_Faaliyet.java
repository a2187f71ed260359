/*
 * Shows the field-activity screen: onCreate runs the superclass setup and then inflates the
 * saha_kontrol_faaliyet layout, with no other setup in this class.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import valrivan.utap.R;

public class Saha_Kontrol_Faaliyet extends FragmentActivity {
    TextView sorutext;
    TextView bolumtext;
    EditText faaliyet_aciklama;
    ImageView img1;
    ImageView img2;
    Spinner bolumspinner;
    RadioButton arizaradio;
    RadioButton faaliyetradio;
    RadioGroup radiogrup;
    Button kaydet_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any of the declared widget fields could be bound with
        // findViewById.
        setContentView(R.layout.saha_kontrol_faaliyet);


    }
}
