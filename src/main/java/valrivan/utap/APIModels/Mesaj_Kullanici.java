/*
 * Read-only holder for four strings of a message's user: a name, an album name and two image URL
 * variants, each exposed by a getter.
 */
package valrivan.utap.APIModels;

public class Mesaj_Kullanici {
    private String KULLANICI_ADI, ALBUM_ADI, KUCUK_URL, ORTA_URL;

    public String getKULLANICI_ADI() {
        return KULLANICI_ADI;
    }

    public String getALBUM_ADI() {
        return ALBUM_ADI;
    }

    public String getKUCUK_URL() {
        return KUCUK_URL;
    }

    public String getORTA_URL() {
        return ORTA_URL;
    }
}
