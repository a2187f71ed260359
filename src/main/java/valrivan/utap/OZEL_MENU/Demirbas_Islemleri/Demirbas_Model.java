/*
 * Holds one row of fixed-asset data from the server. The query screen lists these rows in its grid
 * and passes KAYITID and ETIKET_DURUM to the revision screen. From the brand and section lookups
 * it reads only SORGUTUR. Fields have package access and only getters, so values come from the
 * response body that Retrofit converts into the list, or from code in this package.
 */
package valrivan.utap.OZEL_MENU.Demirbas_Islemleri;

public class Demirbas_Model {
    String KULLANIM_ADI;
    String KAPASITE;
    String KAPASITE_BIRIMI;
    String BOLUMU;
    String DURUM;
    /**
     * Record key; it is shown in each list cell and sent as the "id" extra when a row is opened.
     */
    String KAYITID;
    String DEMIRBAS_ADI;
    String GRUBU;
    String MARKASI;
    String MODEL_NO;
    String SERINO;
    String ORTAM_ADI;
    String SORUMLUSU;
    String KONUM;
    String TRAFO;
    String DEMIRBAS_TIPI;
    String URUN_ID;
    /**
     * In the brand and section lookups each row carries its option text here; other query results
     * leave it unread.
     */
    String SORGUTUR;
    String ETIKET_DURUM;
    String RESIM1;
    String RESIM2;

    public String getKAYITID() {
        return KAYITID;
    }

    public String getDEMIRBAS_ADI() {
        return DEMIRBAS_ADI;
    }

    public String getKULLANIM_ADI() {
        return KULLANIM_ADI;
    }

    public String getBOLUMU() {
        return BOLUMU;
    }

    public String getKAPASITE() {
        return KAPASITE;
    }

    public String getKAPASITE_BIRIMI() {
        return KAPASITE_BIRIMI;
    }

    public String getDURUM() {
        return DURUM;
    }

    public String getSERINO() {
        return SERINO;
    }

    public String getMARKASI() {
        return MARKASI;
    }

    public String getGRUBU() {
        return GRUBU;
    }

    public String getMODEL_NO() {
        return MODEL_NO;
    }

    public String getORTAM_ADI() {
        return ORTAM_ADI;
    }

    public String getKONUM() {
        return KONUM;
    }

    public String getSORUMLUSU() {
        return SORUMLUSU;
    }

    public String getDEMIRBAS_TIPI() {
        return DEMIRBAS_TIPI;
    }

    public String getTRAFO() {
        return TRAFO;
    }

    public String getURUN_ID() {
        return URUN_ID;
    }

    public String getSORGUTUR() {
        return SORGUTUR;
    }

    public String getETIKET_DURUM() {
        return ETIKET_DURUM;
    }

    public String getRESIM1() {
        return RESIM1;
    }

    public String getRESIM2() {
        return RESIM2;
    }
}
