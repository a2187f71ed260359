/*
 * Holds one fabric cost record that Kumas_Maliyet_Fragment receives from its search and
 * Kumas_Maliyet_Adapter shows as a row. The getters return the fields unchanged, so a value the
 * response did not set stays null and reaches setText as null.
 */
package valrivan.utap.Kumas_Maliyet;

public class Kumas_Maliyet_Model {

    /**
     * Record key; the adapter passes it as the "id" extra to the report screen.
     */
    public String KAYITID;
    public String KAYIT_TARIHI;
    public String KAYIT_EDEN;
    public String KUMAS_ADI;
    public String KUMAS_CINSI;
    /**
     * Shown together with RENKADI in one row field, joined by " - ".
     */
    public String RENKID;
    public String PARTINO;
    public String DOLPHIN_KODU;
    public String RENKADI;

    public String getKAYIT_TARIHI() {
        return KAYIT_TARIHI;
    }

    public String getKAYITID() {
        return KAYITID;
    }

    public String getKAYIT_EDEN() {
        return KAYIT_EDEN;
    }

    public String getKUMAS_ADI() {
        return KUMAS_ADI;
    }

    public String getKUMAS_CINSI() {
        return KUMAS_CINSI;
    }

    public String getRENKID() {
        return RENKID;
    }

    public String getPARTINO() {
        return PARTINO;
    }

    public String getDOLPHIN_KODU() {
        return DOLPHIN_KODU;
    }

    public String getRENKADI() {
        return RENKADI;
    }
}
