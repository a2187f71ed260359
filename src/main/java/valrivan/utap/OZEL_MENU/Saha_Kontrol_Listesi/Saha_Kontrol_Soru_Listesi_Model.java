/*
 * Holds one check question row as the adapter reads it: the result, the measured values, the
 * description, two picture references, the expected range and whether values must be entered. The
 * class declares no constructor or setters. Its package-private fields are therefore set from
 * outside, and each getter returns its field unchanged, or null if it was never set.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

public class Saha_Kontrol_Soru_Listesi_Model {
    String KAYITID, KONTROL_KAYITID, KONTROL_ADI, SONUC, ACIKLAMA, SONUC_ISLEMI, UTAP_KAYITID, FAIL_OLSUN, KAYNAK, OLCULEN_DEGER2;
    String KONTROL_EDEN, RESIM_1, RESIM_2, IST_BIRIM, OLC_DEGER_GIRILMELI,KAPANIS_ACIKLAMA,OLCULEN_DEGER;
    /**
     * These are Integer, so null marks a missing bound. The adapter hides the range row when
     * IST_DEGER1 is null and otherwise prints both values.
     */
    Integer IST_DEGER1, IST_DEGER2;

    public String getKAPANIS_ACIKLAMA() {
        return KAPANIS_ACIKLAMA;
    }

    public String getKAYNAK() {
        return KAYNAK;
    }

    public String getOLCULEN_DEGER() {
        return OLCULEN_DEGER;
    }

    public Integer getIST_DEGER1() {
        return IST_DEGER1;
    }

    public Integer getIST_DEGER2() {
        return IST_DEGER2;
    }

    public String getIST_BIRIM() {
        return IST_BIRIM;
    }

    public String getFAIL_OLSUN() {
        return FAIL_OLSUN;
    }

    public String getUTAP_KAYITID() {
        return UTAP_KAYITID;
    }


    /**
     * Whether these are null decides the count shown on the picture button. The adapter never
     * reads their contents.
     */
    public String getRESIM_1() {
        return RESIM_1;
    }

    public String getRESIM_2() {
        return RESIM_2;
    }


    public String getKAYITID() {
        return KAYITID;
    }

    public String getKONTROL_KAYITID() {
        return KONTROL_KAYITID;
    }

    public String getKONTROL_ADI() {
        return KONTROL_ADI;
    }

    public String getSONUC() {
        return SONUC;
    }

    public String getACIKLAMA() {
        return ACIKLAMA;
    }

    public String getSONUC_ISLEMI() {
        return SONUC_ISLEMI;
    }

    public String getOLCULEN_DEGER2() {
        return OLCULEN_DEGER2;
    }

    public String getKONTROL_EDEN() {
        return KONTROL_EDEN;
    }
    /**
     * The adapter compares this with "-1" to choose between the value-entry layout and the
     * description-only layout.
     */
    public String getOLC_DEGER_GIRILMELI() {
        return OLC_DEGER_GIRILMELI;
    }

}
