/*
 * Holds one KB row as five strings. The fields are public, so any class can assign them directly,
 * and each is null until assigned.
 */
package valrivan.utap.Kadran;

public class KB_Kadran_Model {
    public String MUSTERI,AY_ORTALAMA,DUN,BUGUN,CALISMA_GUNU;

    public String getCALISMA_GUNU() {
        return CALISMA_GUNU;
    }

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
}
