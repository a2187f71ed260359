/*
 * Holds one day's menu as received from the server: a day name, a date and five dish strings. The
 * default Gson used by the Retrofit converter fills the public fields by matching JSON keys to the
 * exact uppercase field names, so renaming a field stops it from being filled.
 */
package valrivan.utap.Yemek_Listesi;

public class Yemek_Model {

    public String GUN;
    public String TARIH;
    public String YEMEKA;
    public String YEMEKB;
    public String YEMEKC;
    public String YEMEKD;
    public String YEMEKE;

    public String getTARIH() {return  TARIH;}

    public String getGUN() {
        return GUN;
    }

    public String getYEMEKA() {
        return YEMEKA;
    }

    public String getYEMEKB() {
        return YEMEKB;
    }

    public String getYEMEKC() {
        return YEMEKC;
    }

    public String getYEMEKD() {
        return YEMEKD;
    }

    public String getYEMEKE() {
        return YEMEKE;
    }
}
