/*
 * Holds one public name string, readable and writable through its getter and setter.
 */
package valrivan.utap.OZEL_MENU.Faaliyet_Acma;

//Model Sayfası
public class Ortam_Model {
    public String ADI;

    public void setADI(String ADI) {
        this.ADI = ADI;
    }
    public String getADI() {
        return ADI;
    }
}
