/*
 * Holds one menu entry as four strings read through getters: count, page key, source name and menu
 * text.
 */
package valrivan.utap.OZEL_MENU;

public class Ozel_Menu_Model {
    String ADET;
    String ANDROID_SAYFA;
    String KAYNAK_ADI;
    String MENU_AD;

    public String getADET() {
        return ADET;
    }

    public String getKAYNAK_ADI() {
        return KAYNAK_ADI;
    }

    public String getANDROID_SAYFA() {
        return ANDROID_SAYFA;
    }

    public String getMENU_AD() {
        return MENU_AD;
    }
}
