/*
 * Holds one approval list row as strings read through getters: user name, record id, approval
 * name, source label, number, subject, status, record date and detail.
 */
package valrivan.utap.Onaylamalar;

public class Onaylamalar_Model {
    /**
     * Fields have package access and no setters, so code outside this package can only read them.
     */
    String KULLANICI_ADI;
    String KAYITID;
    String ONAY_ADI;
    String KAYNAK_ETIKET;
    String KAYNAK_NO;
    String KAYNAK_KONU;
    String KAYNAK_DURUM;
    String KAYIT_TARIHI;
    String KAYNAK_DETAY;

    public String getKULLANICI_ADI() {
        return KULLANICI_ADI;
    }

    public String getKAYITID() {
        return KAYITID;
    }

    public String getONAY_ADI() {
        return ONAY_ADI;
    }

    public String getKAYNAK_ETIKET() {
        return KAYNAK_ETIKET;
    }

    public String getKAYNAK_NO() {
        return KAYNAK_NO;
    }

    public String getKAYIT_TARIHI() {
        return KAYIT_TARIHI;
    }

    public String getKAYNAK_DURUM() {
        return KAYNAK_DURUM;
    }

    public String getKAYNAK_KONU() {
        return KAYNAK_KONU;
    }

    public String getKAYNAK_DETAY() {
        return KAYNAK_DETAY;
    }



}
