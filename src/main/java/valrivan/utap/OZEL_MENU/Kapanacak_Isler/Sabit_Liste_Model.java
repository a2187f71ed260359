/*
 * Data holder for one row made of five generic column values, a record id, and machine and device
 * names. The fields are public strings that are also reachable through matching getters.
 */
package valrivan.utap.OZEL_MENU.Kapanacak_Isler;

public class Sabit_Liste_Model {
    public String SUTUN1;
    public String SUTUN2;
    public String SUTUN3;

    /**
     * Some fields, such as SUTUN4, SUTUN5, MAKINA_ADI and CIHAZ_ADI, are declared after their
     * getters, which Java allows for fields.
     */
    public String getSUTUN4() {
        return SUTUN4;
    }

    public String SUTUN4;
    public String UTAP_KAYITID;

    public String getSUTUN1() {
        return SUTUN1;
    }

    public String getSUTUN2() {
        return SUTUN2;
    }

    public String getSUTUN3() {
        return SUTUN3;
    }

    public String getSUTUN5() {
        return SUTUN5;
    }

    public String SUTUN5;

    public String getUTAP_KAYITID() {
        return UTAP_KAYITID;
    }

    public String getMAKINA_ADI() {
        return MAKINA_ADI;
    }

    public String getCIHAZ_ADI() {
        return CIHAZ_ADI;
    }

    public String MAKINA_ADI;
    public String CIHAZ_ADI;




}
