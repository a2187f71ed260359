/*
 * Plain data holder made of package-private String fields, each paired with a getter and setter.
 * Nothing is validated or converted, so every field stays null until it is set. Code in the same
 * package can also read or write the fields directly and bypass the setters.
 */
package valrivan.utap.OZEL_MENU.MKE_FAALIYET;

public class Faaliyet_Goster_Model {


    /**
     * Task text. The getter returns it unchanged, null if never set.
     */
    String YAPILACAK_IS;

    public String getYAPILACAK_IS() {
        return YAPILACAK_IS;
    }

    public void setYAPILACAK_IS(String YAPILACAK_IS) {
        this.YAPILACAK_IS = YAPILACAK_IS;
    }

    /**
     * Completion date is kept as raw text; no date parsing happens here.
     */
    String TAMAMLANMA_TARIHI;

    public String getTAMAMLANMA_TARIHI() {
        return TAMAMLANMA_TARIHI;
    }

    public void setTAMAMLANMA_TARIHI(String TAMAMLANMA_TARIHI) {
        this.TAMAMLANMA_TARIHI = TAMAMLANMA_TARIHI;
    }


    String KULLANICI_ADI;

    public String getKULLANICI_ADI() {
        return KULLANICI_ADI;
    }

    public void setKULLANICI_ADI(String KULLANICI_ADI) {
        this.KULLANICI_ADI = KULLANICI_ADI;
    }


    /**
     * RESIM_1 through RESIM_4 are four independent image-name slots, and any of them may be null
     * or empty.
     */
    String RESIM_1;

    public String getRESIM_1() {
        return RESIM_1;
    }

    public void setRESIM_1(String RESIM_1) {
        this.RESIM_1 = RESIM_1;
    }

    String RESIM_2;

    public String getRESIM_2() {
        return RESIM_2;
    }

    public void setRESIM_2(String RESIM_2) {
        this.RESIM_2 = RESIM_2;
    }


    String RESIM_3;

    public String getRESIM_3() {
        return RESIM_3;
    }

    public void setRESIM_3(String RESIM_3) {
        this.RESIM_3 = RESIM_3;
    }


    String RESIM_4;

    public String getRESIM_4() {
        return RESIM_4;
    }

    public void setRESIM_4(String RESIM_4) {
        this.RESIM_4 = RESIM_4;
    }



    /**
     * Closing description text, stored exactly as given.
     */
    String KAPANIS_ACIKLAMA;

    public String getKAPANIS_ACIKLAMA() {
        return KAPANIS_ACIKLAMA;
    }

    public void setKAPANIS_ACIKLAMA(String KAPANIS_ACIKLAMA) {
        this.KAPANIS_ACIKLAMA = KAPANIS_ACIKLAMA;
    }

    /**
     * ALAN1 through ALAN4 are generic string slots; this class gives them no meaning beyond
     * storing them.
     */
    String ALAN1;

    public String getALAN1() {
        return ALAN1;
    }

    public void setALAN1(String ALAN1) {
        this.ALAN1 = ALAN1;
    }


    String ALAN2;

    public String getALAN2() {
        return ALAN2;
    }

    public void setALAN2(String ALAN2) {
        this.ALAN2 = ALAN2;
    }




    String ALAN3;

    public String getALAN3() {
        return ALAN3;
    }

    public void setALAN3(String ALAN3) {
        this.ALAN3 = ALAN3;
    }




    String ALAN4;

    public String getALAN4() {
        return ALAN4;
    }

    public void setALAN4(String ALAN4) {
        this.ALAN4 = ALAN4;
    }


}
