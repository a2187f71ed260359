/*
 * Holds one settings record from the list loaded by Ayarlar_Activity.ayargetir; each getter
 * returns its public field, with values compared against "AÇIK", "KAPALI", the shift names and the
 * spinner time strings.
 */
package valrivan.utap.Ayarlar;

public class Ayarlar_Model {
    public String BILDIRIM_KONTROL;
    public String BILDIRIM_SES;
    public String PAZAR_BILDIRIM;
    public String SECILEN_VARDIYA;
    public String SECILEN_BASLANGIC;
    public String SECILEN_BITIS;

    public String getBILDIRIM_KONTROL() {
        return BILDIRIM_KONTROL;
    }

    public String getBILDIRIM_SES() {
        return BILDIRIM_SES;
    }

    public String getPAZAR_BILDIRIM() {
        return PAZAR_BILDIRIM;
    }

    public String getSECILEN_VARDIYA() {
        return SECILEN_VARDIYA;
    }

    public String getSECILEN_BASLANGIC() {
        return SECILEN_BASLANGIC;
    }

    public String getSECILEN_BITIS() {
        return SECILEN_BITIS;
    }
}
