/*
 * Checks the energy screens against the server's readings: grid cells, headers, values with units,
 * alarm colour, refresh, failure text and the chart dialog a cell opens. izgara finds the
 * RecyclerView and waits until it holds the expected number of cells, headers included, before any
 * cell is read by position.
 */
package valrivan.utap.Enerji_Izleme;

import static org.junit.Assert.assertEquals;
import static valrivan.utap.Ortam.*;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import valrivan.utap.Enerji_Izleme.Olcumler.Enerji_Izleme_Olcumler;
import valrivan.utap.Enerji_Izleme.Tuketimler.Enerji_Izleme_Tuketimler;
import valrivan.utap.R;

/** The two tabs of the energy screen, each an activity as its TabHost starts it. */
@RunWith(RobolectricTestRunner.class)
public class EnerjiTest {
    @Before
    public void giris() throws Exception {
        basla();
        girisYapilmis("12345678901", "AYŞE YILMAZ");
    }

    static RecyclerView izgara(Enerji_Izleme_Olcumler ekran, int hucre) {
        RecyclerView izgara = ekran.findViewById(R.id.recyclerViewList);
        bekle(() -> izgara.getChildCount() == hucre);
        return izgara;
    }

    @Test
    public void olcumlerGruplarVeAlarm() {
        Enerji_Izleme_Olcumler ekran = Robolectric.setupActivity(Enerji_Izleme_Olcumler.class);
        // Five cells: header Trafo 1, Gerilim at 402 V, a second reading, header Kompresör, then
        // one more reading.
        RecyclerView izgara = izgara(ekran, 5);
        assertEquals("Trafo 1", yazi(izgara.getChildAt(0), R.id.headerTitle));
        assertEquals("Gerilim", yazi(izgara.getChildAt(1), R.id.veri_adi));
        assertEquals("402 V", yazi(izgara.getChildAt(1), R.id.deger1));
        // Only cell 2 is expected in red, while cell 1 in the same group stays black.
        assertEquals(Color.RED, ((TextView) izgara.getChildAt(2).findViewById(R.id.deger1)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) izgara.getChildAt(1).findViewById(R.id.deger1)).getCurrentTextColor());
        assertEquals("Kompresör", yazi(izgara.getChildAt(3), R.id.headerTitle));
        // The update time sits outside the grid, so it is looked up from the activity's content
        // view.
        assertEquals("Son Güncelleme Tarihi : 2026-12-16 08:00", yazi(ekran.findViewById(android.R.id.content), R.id.tarih));

        // After a swipe refresh the grid must be rebuilt to the same five cells.
        yenile(ekran.findViewById(R.id.enerji_swipe_reflesh));
        izgara(ekran, 5);
    }

    @Test
    public void olcumlerAlinamazsaSoylenir() {
        Enerji_Izleme_Olcumler[] ekran = new Enerji_Izleme_Olcumler[1];
        sunucuHatasiyla(() -> ekran[0] = Robolectric.setupActivity(Enerji_Izleme_Olcumler.class));
        // On a server failure the retry text is shown in the progress message view.
        assertEquals("Enerji İzleme Şuanda Alınamıyor Lütfen Daha Sonra Tekrar Deneyiniz", yazi(ekran[0], R.id.enerji_progres_mesaj));
    }

    @Test
    public void hucreGrafigiAcar() {
        Enerji_Izleme_Olcumler ekran = Robolectric.setupActivity(Enerji_Izleme_Olcumler.class);
        RecyclerView izgara = izgara(ekran, 5);
        // Cell 4 opens a dialog with the bar chart shown and the line chart hidden, and cell 2
        // does the reverse. Each chart view's text lists label: value lines, for example Pzt: 7.1
        // for the first bar.
        tikla(izgara.getChildAt(4));
        Dialog cubuk = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, cubuk.findViewById(R.id.chart).getVisibility());
        assertEquals("Pzt: 7.1\nSal: 7.3\nÇar: 7.4\n", ((TextView) cubuk.findViewById(R.id.chart_bar)).getText().toString());
        tikla(izgara.getChildAt(2));
        Dialog cizgi = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, cizgi.findViewById(R.id.chart_bar).getVisibility());
        assertEquals("06:00: 71.0\n07:00: 79.0\n08:00: 86.0\n", ((TextView) cizgi.findViewById(R.id.chart)).getText().toString());
    }

    @Test
    public void tuketimler() {
        // izgara takes an Enerji_Izleme_Olcumler, so passing this screen compiles only because
        // Enerji_Izleme_Tuketimler is a subtype of it.
        Enerji_Izleme_Tuketimler ekran = Robolectric.setupActivity(Enerji_Izleme_Tuketimler.class);
        // Four cells: two groups, Elektrik at cell 0 and Doğalgaz at cell 2, each header followed
        // by one reading, such as 18450 kWh.
        RecyclerView izgara = izgara(ekran, 4);
        assertEquals("Elektrik", yazi(izgara.getChildAt(0), R.id.headerTitle));
        assertEquals("18450 kWh", yazi(izgara.getChildAt(1), R.id.deger1));
        assertEquals("Doğalgaz", yazi(izgara.getChildAt(2), R.id.headerTitle));
    }
}
