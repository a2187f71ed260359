/*
 * Holds a section and category pair exposed through two getters.
 */
package valrivan.utap.Bildirim_oneri;

public class Bildirim_Tanimlama {
String BOLUM_ROW,KATEGORI;

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getBOLUM_ROW() {
        return BOLUM_ROW;
    }
}
