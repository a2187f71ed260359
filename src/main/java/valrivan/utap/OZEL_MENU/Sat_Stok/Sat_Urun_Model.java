/*
 * Row of product or consumption data returned by the stock endpoints. Gson fills its
 * package-private fields through the Retrofit converter, and the getters are the only read access.
 */
package valrivan.utap.OZEL_MENU.Sat_Stok;

public class Sat_Urun_Model {
    String KAYITNO;
    String TURU;
    String ADI;
    String STOK_MIKTARI;
    String BIRINCI_BIRIM;
    String BIRINCI_MIKTAR;
    String TARIH;
    public String getBIRINCI_MIKTAR() {
        return BIRINCI_MIKTAR;
    }

    public String getKAYITNO() {
        return KAYITNO;
    }

    public String getTURU() {
        return TURU;
    }

    public String getADI() {
        return ADI;
    }

    public String getSTOK_MIKTARI() {
        return STOK_MIKTARI;
    }

    public String getBIRINCI_BIRIM() {
        return BIRINCI_BIRIM;
    }
    public String getTARIH() {return TARIH;}
}
