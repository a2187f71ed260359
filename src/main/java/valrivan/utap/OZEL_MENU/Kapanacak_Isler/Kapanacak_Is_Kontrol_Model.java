/*
 * Holds one record with KAYITID, KONTROL_NOKTASI, VARSAYILAN_CEVAP and, for each of ARIZA,
 * FAALIYET and UBF, one _EVET field and one _HAYIR field. All fields are public Strings with plain
 * getters and stay null unless set.
 */
package valrivan.utap.OZEL_MENU.Kapanacak_Isler;

public class Kapanacak_Is_Kontrol_Model {
    public String KAYITID;
    public String KONTROL_NOKTASI;
    public String VARSAYILAN_CEVAP;
    public String ARIZA_EVET;
    public String FAALIYET_EVET;
    public String UBF_EVET;
    public String ARIZA_HAYIR;
    public String FAALIYET_HAYIR;
    public String UBF_HAYIR;

    public String getKAYITID() {
        return KAYITID;
    }

    public String getKONTROL_NOKTASI() {
        return KONTROL_NOKTASI;
    }

    public String getVARSAYILAN_CEVAP() {
        return VARSAYILAN_CEVAP;
    }

    public String getARIZA_EVET() {
        return ARIZA_EVET;
    }

    public String getFAALIYET_EVET() {
        return FAALIYET_EVET;
    }

    public String getUBF_EVET() {
        return UBF_EVET;
    }

    public String getARIZA_HAYIR() {
        return ARIZA_HAYIR;
    }

    public String getFAALIYET_HAYIR() {
        return FAALIYET_HAYIR;
    }

    public String getUBF_HAYIR() {
        return UBF_HAYIR;
    }


}
