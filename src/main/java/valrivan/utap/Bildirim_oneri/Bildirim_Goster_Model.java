/*
 * Holds one notification record from the bildirimlerim request: completion date, category,
 * description, section and image file name. It has getters only and is read by the adapter.
 */
package valrivan.utap.Bildirim_oneri;

public class Bildirim_Goster_Model {
   String TAMAMLANMA_TARIHI,KATEGORI,ACIKLAMA,BOLUM,RESIM1_URL;

    public String getTAMAMLANMA_TARIHI() {
        return TAMAMLANMA_TARIHI;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getACIKLAMA() {
        return ACIKLAMA;
    }

    public String getBOLUM() {
        return BOLUM;
    }

    public String getRESIM1_URL() {
        return RESIM1_URL;
    }
}
