/*
 * Read-only holder for one user's record, with a getter for each of fifteen string fields and no
 * other logic.
 */
package valrivan.utap.APIModels;

public class Kullanici {
    /**
     * No constructor or setter in this class assigns these fields. Every getter returns null
     * unless code outside the class fills them, for example by reflection.
     */
    private String KULLANICI_KODU, KULLANICI_ADI, KULLANILABILIR, ONAYLAMA, BILDIRIM, KB_KADRAN, BB_KADRAN, MESAJLAR,
            OZEL_MENU, ENERJI_IZLEME, MESAJ_YETKI, KB_MALIYET, TOPLU_SMS, GRUP, BOLUM;

    public String getKULLANICI_KODU() {
        return KULLANICI_KODU;
    }

    public String getKULLANICI_ADI() {
        return KULLANICI_ADI;
    }

    public String getKULLANILABILIR() {
        return KULLANILABILIR;
    }

    public String getONAYLAMA() {
        return ONAYLAMA;
    }

    public String getBILDIRIM() {
        return BILDIRIM;
    }

    public String getKB_KADRAN() {
        return KB_KADRAN;
    }

    public String getBB_KADRAN() {
        return BB_KADRAN;
    }

    public String getMESAJLAR() {
        return MESAJLAR;
    }

    public String getOZEL_MENU() {
        return OZEL_MENU;
    }

    public String getENERJI_IZLEME() {
        return ENERJI_IZLEME;
    }

    public String getMESAJ_YETKI() {
        return MESAJ_YETKI;
    }

    public String getKB_MALIYET() {
        return KB_MALIYET;
    }

    public String getTOPLU_SMS() {
        return TOPLU_SMS;
    }

    public String getGRUP() {
        return GRUP;
    }

    public String getBOLUM() {
        return BOLUM;
    }
}
