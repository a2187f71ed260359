/*
 * Carries one approval notification's record id, approval name, and source label, number, subject
 * and detail as public strings, each with a matching getter and no setters or other logic.
 */
package valrivan.utap.Onaylamalar;

public class Onay_Bildirim_Model {
    public String KAYITID;
    public String KAYNAK_DETAY;
    public String KAYNAK_ETIKET;
    public String KAYNAK_KONU;
    public String KAYNAK_NO;
    public String ONAY_ADI;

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


    public String getKAYNAK_KONU() {
        return KAYNAK_KONU;
    }

    public String getKAYNAK_DETAY() {
        return KAYNAK_DETAY;
    }



}
