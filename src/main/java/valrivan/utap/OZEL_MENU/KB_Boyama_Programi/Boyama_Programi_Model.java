/*
 * Holds one row of the machine list that Boyama_Programi_Fragment requests from the API. Every
 * value is kept as a String in a public field, and each getter returns its field unchanged. No
 * field has a default value, so any field left unset stays null.
 */
package valrivan.utap.OZEL_MENU.KB_Boyama_Programi;

public class Boyama_Programi_Model {

    public String ACILIYET;
    public String SIRA;
    public String PARTI_DURUM;
    public String HAMMAL_ACMA_SIRA_NO;
    public String CIFT_BOYAMA;
    public String BOYAMANO;
    public String RENKID;

    public String RENK_RGB;

    public String getACILIYET() {
        return ACILIYET;
    }

    public String getSIRA() {
        return SIRA;
    }

    public String getPARTI_DURUM() {
        return PARTI_DURUM;
    }

    public String getHAMMAL_ACMA_SIRA_NO() {
        return HAMMAL_ACMA_SIRA_NO;
    }

    public String getCIFT_BOYAMA() {
        return CIFT_BOYAMA;
    }



    public String RENKADI;

    public String MUSTERI;

    public String ORDERADI;

    public String MAMUL;

    public String BOYAMAKG;

    public String ACIKLAMA;

    /**
     * Boyama_Programi_Fragment reads this through getMAKINA_ADI and passes it to the detail screen
     * as the "makina" extra.
     */
    public String MAKINA_ADI;

    public String KAPASITE;

    public String MAKINA_SIRANO;

    public String getBOYAMANO() {
        return BOYAMANO;
    }

    public String getRENKID() {
        return RENKID;
    }

    public String getRENKADI() {
        return RENKADI;
    }

    public String getMUSTERI() {
        return MUSTERI;
    }

    public String getORDERADI() {
        return ORDERADI;
    }

    public String getMAMUL() {
        return MAMUL;
    }

    public String getBOYAMAKG() {
        return BOYAMAKG;
    }

    public String getACIKLAMA() {
        return ACIKLAMA;
    }

    public String getMAKINA_ADI() {
        return MAKINA_ADI;
    }

    public String getKAPASITE() {
        return KAPASITE;
    }

    public String getMAKINA_SIRANO() {
        return MAKINA_SIRANO;
    }

    public String getRENK_RGB() {
        return RENK_RGB;
    }

}
