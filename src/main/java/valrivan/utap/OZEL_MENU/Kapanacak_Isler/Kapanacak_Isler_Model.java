/*
 * Data holder for one record returned by the open-item and finished-activity requests. The class
 * has no setters or constructor logic, so its package-private fields are filled only by the
 * deserializer that builds objects from the response. Any field the response lacks stays null, and
 * the getters return the stored strings unchanged.
 */
package valrivan.utap.OZEL_MENU.Kapanacak_Isler;

public class Kapanacak_Isler_Model {
    /**
     * All values, including dates and ids, are kept as strings exactly as the server sends them.
     */
    String KAYITID,YAPILACAK_IS,IS_ACIKLAMA;
    String FAALIYET_TARIHI,TURU,KAPANIS_ACIKLAMA,DURUM;
    /**
     * There are four image slots, two PDF slots and four generic ALAN fields, each readable
     * through its own getter.
     */
    String RESIM_1,RESIM_2,RESIM_3,RESIM_4,TAMAMLANMA_TARIHI,KULLANICI_ADI;
    String PDF_1,PDF_2,KAYNAK,KAYNAK_ID,ALAN1,ALAN2,ALAN3,ALAN4;
    /**
     * The ATANAN_RESIM fields hold two assigned images, kept separate from the four RESIM slots.
     */
    String ATANAN_RESIM_1;
    String ATANAN_RESIM_2;
    String ON_ACIKLAMA;

    public String getATANAN_RESIM_1() {
        return ATANAN_RESIM_1;
    }

    public String getATANAN_RESIM_2() {
        return ATANAN_RESIM_2;
    }

    public String getON_ACIKLAMA() {
        return ON_ACIKLAMA;
    }

    public String getKAPANIS_ACIKLAMA() {
        return KAPANIS_ACIKLAMA;
    }

    public  String getKAYITID(){
        return KAYITID;
    }
    public  String getYAPILACAK_IS(){
        return  YAPILACAK_IS;
    }

    public  String getFAALIYET_TARIHI(){
        return FAALIYET_TARIHI;
    }
    /**
     * Kapanacak_Isler_Fragment reads this from the first open-item record and stores it as turu,
     * which it later uses as a query filter and an intent extra.
     */
    public  String getTURU(){
        return TURU;
    }
    public  String getIS_ACIKLAMA(){
        return IS_ACIKLAMA;
    }
    public  String getPDF_1(){
        return PDF_1;
    }
    public  String getPDF_2(){
        return PDF_2;
    }
    public  String getRESIM_1(){
        return  RESIM_1;
    }
    public  String getRESIM_2(){
        return  RESIM_2;
    }
    public  String getRESIM_3(){
        return  RESIM_3;
    }
    public  String getRESIM_4(){
        return  RESIM_4;
    }
    public  String getDURUM(){
        return  DURUM;
    }
    public  String getKAYNAK(){
        return  KAYNAK;
    }
    public  String getKAYNAK_ID(){
        return  KAYNAK_ID;
    }
    public  String getTAMAMLANMA_TARIHI(){
        return  TAMAMLANMA_TARIHI;
    }
    public  String getKULLANICI_ADI(){
        return  KULLANICI_ADI;
    }
    public  String getALAN1(){
        return  ALAN1;
    }
    public  String getALAN2(){
        return  ALAN2;
    }
    public  String getALAN3(){
        return  ALAN3;
    }
    public  String getALAN4(){
        return  ALAN4;
    }


}
