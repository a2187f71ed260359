/*
 * Holds one entry of the category settings reply. The adapter's butongizleme copies thirteen of
 * its values from the first entry into static fields, and those fields drive the button labels and
 * field visibility of every row. Fields start null and have no setters, and each getter returns
 * its field unchanged.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

public class Saha_Kontrol_Soru_Secenek_new_Model {
    /**
     * ONAY_TUS1 to ONAY_TUS3 are read in a key:label form, and the adapter shows the text after
     * the first colon as a radio button label.
     */
    String KAYITID, KATEGORI, ARIZA_SECIMLERI, ONAY_TUSLAR, DURUM, ONAY_TUS1,ONAY_TUS2,ONAY_TUS3,ONAY_TUS4;
    String IST_DEGER_SECILEBILIR, SORU_ETIKET1, SORU_ETIKET2, OLC_DEGER_SECILEBILIR,ARIZA_ACMA, CEVAP_ETIKET1, CEVAP_ETIKET2, PASS_FAIL, KAPANIS_ACIKLAMA;

    public String getKAYITID() {
        return KAYITID;
    }

    public String getKATEGORI() {

        return KATEGORI;
    }

    public String getIST_DEGER_SECILEBILIR() {
        return IST_DEGER_SECILEBILIR;
    }

    public String getSORU_ETIKET1() {
        return SORU_ETIKET1;
    }

    public String getSORU_ETIKET2() {
        return SORU_ETIKET2;
    }

    public String getOLC_DEGER_SECILEBILIR() {
        return OLC_DEGER_SECILEBILIR;
    }

    public String getPASS_FAIL() {
        return PASS_FAIL;
    }

    public String getONAY_TUSLAR() {
        return ONAY_TUSLAR;
    }

    public String getDURUM() {
        return DURUM;
    }

    /**
     * When either of these is null, the adapter hides the matching value row. Otherwise the text
     * becomes that row's caption.
     */
    public String getCEVAP_ETIKET1() {
        return CEVAP_ETIKET1;
    }

    public String getCEVAP_ETIKET2() {
        return CEVAP_ETIKET2;
    }

    public String getARIZA_ACMA() {
        return ARIZA_ACMA;
    }

    public String getARIZA_SECIMLERI() {
        return ARIZA_SECIMLERI;
    }

    /**
     * Only the exact text "Evet" makes the adapter show the description field, and only for rows
     * whose OLC_DEGER_GIRILMELI is set to something other than "-1".
     */
    public String getKAPANIS_ACIKLAMA() {
        return KAPANIS_ACIKLAMA;
    }

    public String getONAY_TUS1() {
        return ONAY_TUS1;
    }

    public String getONAY_TUS2() {
        return ONAY_TUS2;
    }

    public String getONAY_TUS3() {
        return ONAY_TUS3;
    }

    public String getONAY_TUS4() {
        return ONAY_TUS4;
    }
}
