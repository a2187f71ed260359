/*
 * Holds one field control list record as strings from the API response, read through getters; the
 * fields have package access and no setters.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

public class Saha_Kontrol_Listesi_Model {


    /**
     * UTAP_KAYITID is the record key that the list adapter passes on as utapkayitid, and
     * RESIM_ZORUNLU is passed as resim.
     */
    String UTAP_KAYITID;
    String LISTE_ID;
    String LISTE_ADI;
    String KAYIT_TARIHI;
    String USERNO;
    String KAYNAK;
    String KAYNAK_NO;
    String DURUM;
    String KAYNAK_ADI;
    String KATEGORI;
    String RESIM_ZORUNLU;

    public String getRESIM_ZORUNLU() {
        return RESIM_ZORUNLU;
    }

    public String getUTAP_KAYITID() {
        return UTAP_KAYITID;
    }

    public String getLISTE_ID() {
        return LISTE_ID;
    }

    public String getLISTE_ADI() {
        return LISTE_ADI;
    }

    public String getKAYIT_TARIHI() {
        return KAYIT_TARIHI;
    }

    public String getUSERNO() {
        return USERNO;
    }

    public String getKAYNAK() {
        return KAYNAK;
    }

    public String getKAYNAK_NO() {
        return KAYNAK_NO;
    }

    public String getDURUM() {
        return DURUM;
    }

    public String getKAYNAK_ADI() {
        return KAYNAK_ADI;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }
}
