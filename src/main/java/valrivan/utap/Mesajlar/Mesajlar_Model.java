/*
 * Holds one message from the server's message list, plus a local selection flag, and is
 * Serializable so it can travel in an Intent or Bundle. Among the message fields only OKUNDU has a
 * setter, which the fragment uses to mark a message read locally after sending the status.
 */
package valrivan.utap.Mesajlar;

import java.io.Serializable;

public class Mesajlar_Model implements Serializable {
    private String MESAJ_ID;
    private String KONU;
    private String DETAY;
    private String KULLANICI;
    private String KATEGORI;
    private String KAYIT_TARIHI;
    private String KAYIT_EDEN;
    private String OKUNDU;
    private String RESIM1_URL;
    private String RESIM2_URL;
    private String RESIM3_URL;
    private String RESIM4_URL;

    /**
     * Row selection flag, false until setSelect is called.
     */
    boolean Select;

    public String getRESIM1_URL() {
        return RESIM1_URL;
    }

    public String getRESIM2_URL() {
        return RESIM2_URL;
    }

    public String getRESIM3_URL() {
        return RESIM3_URL;
    }

    public String getRESIM4_URL() {
        return RESIM4_URL;
    }

    public String getKAYIT_EDEN() {
        return KAYIT_EDEN;
    }

    public String getMESAJ_ID() {
        return MESAJ_ID;
    }

    public String getKULLANICI() {
        return KULLANICI;
    }

    public String getDETAY() {
        return DETAY;
    }

    public String getOKUNDU() {
        return OKUNDU;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getKONU() {
        return KONU;
    }

    public String getKAYIT_TARIHI() {
        return KAYIT_TARIHI;
    }

    public void setMesajOkundu(String okundu) {
        OKUNDU = okundu;
    }

    public void setSelect(boolean select) {
        Select = select;
    }

    public boolean isSelect() {
        return Select;
    }
}
