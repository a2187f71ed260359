/*
 * Plain record of message strings: each public field has a matching getter, and there are no
 * setters, so values are set by assigning the fields directly. Nothing here checks or converts the
 * values, and any field left unset reads as null.
 */
package valrivan.utap.Mesajlar;

public class Mesajlar_Bildirim_Model {
    public String KULLANICI_KODU;
    public  String KATEGORI;
    public String DETAY;
    public String KAYIT_EDEN;
    public String KAYIT_ID;
    public String KONU;
    public String RESIM1_URL,RESIM2_URL,RESIM3_URL,RESIM4_URL;

    public String getRESIM4_URL() {
        return RESIM4_URL;
    }

    public String getRESIM3_URL() {
        return RESIM3_URL;
    }

    public String getRESIM2_URL() {
        return RESIM2_URL;
    }

    public String getRESIM1_URL() {
        return RESIM1_URL;
    }

    public String getDETAY() {
        return DETAY;
    }

    public String getKAYIT_ID() {
        return KAYIT_ID;
    }

    public String getKULLANICI_KODU() {
        return KULLANICI_KODU;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getKONU() {
        return KONU;
    }

    public String getKAYIT_EDEN() {
        return KAYIT_EDEN;
    }
}
