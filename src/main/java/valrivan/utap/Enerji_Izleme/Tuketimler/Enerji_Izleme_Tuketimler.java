package valrivan.utap.Enerji_Izleme.Tuketimler;

import valrivan.utap.Enerji_Izleme.Olcumler.Enerji_Izleme_Olcumler;

/** The consumption tab: the readings screen over the consumption source's rows. */
public class Enerji_Izleme_Tuketimler extends Enerji_Izleme_Olcumler {
    public Enerji_Izleme_Tuketimler() {
        kaynak = "TUKETIM";
    }
}
