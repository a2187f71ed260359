/*
 * Holds one BB row as five strings read through getters; no code here assigns the fields, so each
 * stays null until it is set from outside the class.
 */
package valrivan.utap.Kadran;

public class BB_Kadran_Model {
    String MUSTERI,AY_ORTALAMA,DUN,BUGUN,CALISMA_GUNU;
    public String getMUSTERI() {
        return MUSTERI;
    }

    public String getAY_ORTALAMA() {
        return AY_ORTALAMA;
    }

    public String getDUN() {
        return DUN;
    }


    public String getBUGUN() {
        return BUGUN;
    }

    public String getCALISMA_GUNU() {
        return CALISMA_GUNU;
    }
}
