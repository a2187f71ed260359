/*
 * Holds one reading cell of the readings grid: a title, a "value unit" string kept as position,
 * and the server row's alarm, second value, record id, detail and group name.
 */
package valrivan.utap.Enerji_Izleme.Olcumler.model;

/** A row of enerji_izleme.php, and a reading of the grid (title, "value unit" as its position). */
public class GridItem implements Item {
    private String VERI_ADI, VERI1, BIRIM, VERI2, ALARM, KAYITID, DETAY, GRUP_ADI, SON_KAYIT_TARIHI;
    private String position;

    /**
     * VERI1, BIRIM and SON_KAYIT_TARIHI are not set here, so their getters return null for objects
     * built by this constructor.
     */
    public GridItem(String title, String position, String ALARM, String VERI2, String KAYITID, String DETAY, String GRUP_ADI) {
        this.VERI_ADI = title;
        this.position = position;
        this.ALARM = ALARM;
        this.VERI2 = VERI2;
        this.KAYITID = KAYITID;
        this.DETAY = DETAY;
        this.GRUP_ADI = GRUP_ADI;
    }

    @Override
    public int getItemType() {
        // Type 1 marks a reading cell, as opposed to HeaderItem's 0, so a list adapter can pick
        // the layout.
        return 1;
    }

    @Override
    public String getItemTitle() {
        return VERI_ADI;
    }

    /**
     * Returns the combined "value unit" text given as the second constructor argument, not a
     * numeric index.
     */
    public String getPosition() {
        return position;
    }

    public String getVERI_ADI() {
        return VERI_ADI;
    }

    public String getVERI1() {
        return VERI1;
    }

    public String getBIRIM() {
        return BIRIM;
    }

    public String getVERI2() {
        return VERI2;
    }

    public String getALARM() {
        return ALARM;
    }

    public String getKAYITID() {
        return KAYITID;
    }

    public String getDETAY() {
        return DETAY;
    }

    public String getGRUP_ADI() {
        return GRUP_ADI;
    }

    public String getSON_KAYIT_TARIHI() {
        return SON_KAYIT_TARIHI;
    }
}
