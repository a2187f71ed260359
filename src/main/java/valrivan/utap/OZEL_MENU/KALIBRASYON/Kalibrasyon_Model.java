/*
 * Holds one record shown by Kalibrasyon_Adapter: fourteen String fields with getters only and no
 * constructor or setters. Values can therefore be assigned only to the package-private fields,
 * either from within this package or through reflection.
 */
package valrivan.utap.OZEL_MENU.KALIBRASYON;

public class Kalibrasyon_Model {
    /**
     * Every field starts as null and each getter returns its field unchanged, so an unset value
     * reaches the adapter as null.
     */
    String
            KAYITID
            ,DEMIRBAS_ADI
            ,BOLUM
            ,KONUM
            ,CIHAZ_CINSI
            ,CIHAZ_ADI
            ,SERI_NO
            ,MARKA
            ,CALISMA_ARALIGI
            ,CALISMA_BIRIMI
            ,MODEL_NO
            ,YAPILMA_TARIHI
            ,YAPILMA_ACIKLAMA
            ,YAPILMA_RESIM;

    public String getMODEL_NO() {
        return MODEL_NO;
    }

    public String getYAPILMA_RESIM() {
        return YAPILMA_RESIM;
    }

    public String getYAPILMA_ACIKLAMA() {
        return YAPILMA_ACIKLAMA;
    }

    public String getKAYITID() {
        return KAYITID;
    }

    public String getYAPILMA_TARIHI() {
        return YAPILMA_TARIHI;
    }

    public String getDEMIRBAS_ADI() {
        return DEMIRBAS_ADI;
    }

    public String getBOLUM() {
        return BOLUM;
    }

    public String getKONUM() {
        return KONUM;
    }

    public String getCIHAZ_CINSI() {
        return CIHAZ_CINSI;
    }

    public String getCIHAZ_ADI() {
        return CIHAZ_ADI;
    }

    public String getSERI_NO() {
        return SERI_NO;
    }

    public String getMARKA() {
        return MARKA;
    }

    public String getCALISMA_ARALIGI() {
        return CALISMA_ARALIGI;
    }

    public String getCALISMA_BIRIMI() {
        return CALISMA_BIRIMI;
    }
}
