/*
 * Plain holder of eight public string fields with getters and no setters; the activity adapter
 * above reads five of them: category, activity, responsible person, date and table id.
 */
package valrivan.utap.OZEL_MENU.Faaliyet_Acma;

public class Acilan_Faaliyet_Model {
    public String FAALIYET_KATEGORI;
    public String TARIH;
    public String UTAP_TABLO_ID;
    public String KAYITID;
    public String YAPILACAK_FAALIYET;
    public String FAALIYET_SORUMLUSU;
    public String SORU_ID;
    public String SORU_CEVAP;


    public String getFAALIYET_KATEGORI() {
        return FAALIYET_KATEGORI;
    }
    public String getTARIH() {
        return TARIH;
    }
    public String getUTAP_TABLO_ID() {
        return UTAP_TABLO_ID;
    }
    public String getKAYITID() {
        return KAYITID;
    }
    public String getYAPILACAK_FAALIYET() {
        return YAPILACAK_FAALIYET;
    }
    public String getFAALIYET_SORUMLUSU() {
        return FAALIYET_SORUMLUSU;
    }
    public String getSORU_ID() {
        return SORU_ID;
    }
    public String getSORU_CEVAP() {
        return SORU_CEVAP;
    }

}
