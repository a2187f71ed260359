/*
 * Holds one public category string with a read-only getter.
 */
package valrivan.utap.OZEL_MENU.Faaliyet_Acma;

public class Faaliyet_Kategori_Model {

    public  String KATEGORI;

    public String getKATEGORI() {
        return KATEGORI;
    }
}
