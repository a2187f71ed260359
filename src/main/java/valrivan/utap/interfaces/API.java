/*
 * Declares the HTTP calls to a PHP backend as a Retrofit interface. Each method names one script
 * path. Its annotations decide whether each argument goes into the query string, a form-encoded
 * body, a multipart part or a request header. Every GET method returns a Call whose body is
 * decoded into a List of a model type, and every POST method returns a Call of ServerResponse. A
 * caller runs each Call once, with execute or enqueue, and uses clone to repeat it. Five string
 * constants give root addresses, each ending in a slash.
 */
package valrivan.utap.interfaces;

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.APIModels.Mesaj_Kullanici;
import valrivan.utap.Ayarlar.Ayarlar_Model;
import valrivan.utap.Bildirim_oneri.Bildirim_Goster_Model;
import valrivan.utap.Enerji_Izleme.Olcumler.model.GridItem;
import valrivan.utap.Kadran.BB_Kadran_Model;
import valrivan.utap.Kadran.KB_Kadran_Model;
import valrivan.utap.Kumas_Maliyet.Kumas_Maliyet_Model;
import valrivan.utap.Mesajlar.Mesajlar_Model;
import valrivan.utap.OZEL_MENU.Demirbas_Islemleri.Demirbas_Model;
import valrivan.utap.OZEL_MENU.Faaliyet_Acma.Acilan_Faaliyet_Model;
import valrivan.utap.OZEL_MENU.Faaliyet_Acma.Ortam_Model;
import valrivan.utap.OZEL_MENU.KALIBRASYON.Kalibrasyon_Model;
import valrivan.utap.OZEL_MENU.KB_Boyama_Programi.Boyama_Programi_Model;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Is_Kontrol_Model;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Model;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Sabit_Liste_Model;
import valrivan.utap.OZEL_MENU.Ozel_Menu_Model;
import valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi.Saha_Kontrol_Listesi_Model;
import valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi.Saha_Kontrol_Soru_Listesi_Model;
import valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi.Saha_Kontrol_Soru_Secenek_new_Model;
import valrivan.utap.OZEL_MENU.Sat_Stok.Sat_Urun_Model;
import valrivan.utap.Onaylamalar.Onaylamalar_Model;
import valrivan.utap.Yemek_Listesi.Yemek_Model;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create(API.class) builds the implementation at runtime. No method path starts with a
 * slash, so each path resolves relative to the last directory of the base URL that the Retrofit
 * instance was built with. With a leading slash, the path would replace the whole path of the base
 * URL.
 */
public interface API {

    /**
     * Interface fields are implicitly public static final. Retrofit's builder rejects a base URL
     * whose path lacks a trailing slash, and these roots all end in one. With a root ending in
     * php/, the path kullanicilar.php resolves to php/kullanicilar.php instead of replacing the
     * php segment.
     */
    public final static String MESAJLAR_FIREBASE = "http://www.messaging-host.example/utapmobil/";
    /**
     * NEW_BASE_URL is BASE_URL with one more segment, newphp/. The same relative path therefore
     * reaches a different script depending on which of the two roots the Retrofit instance uses.
     */
    public final static String BASE_URL = "http://api-server.example/php/";
    public final static String NEW_BASE_URL = "http://api-server.example/php/newphp/";
    /**
     * Dosya_yolu is Upload_Images_URL followed by the segment small/. A file name appended to
     * either constant gives two addresses that differ only in that segment.
     */
    public final static String Upload_Images_URL = "http://www.api-server.example/php/uploadedimages/";
    public final static String Dosya_yolu = "http://www.api-server.example/php/uploadedimages/small/";

    @GET("acilan_faaliyeti_getir.php")
    public Call<List<Acilan_Faaliyet_Model>> acilan_faaliyetler(@Query("kullanici") String kullanici,
                                                                @Query("id") String id,
                                                                @Query("faaliyet_id") String faaliyet_id);

    /**
     * Same parameter and result type as kullanicigetir below, but a different script, so the two
     * lists can differ for the same kullanici value.
     */
    @GET("kullanicilar.php")
    public Call<List<Kullanici>> kullanicicek(@Query("kullanici") String kullanici);


    @GET("kullanici_getir.php")
    public Call<List<Kullanici>> kullanicigetir(@Query("kullanici") String kullanici);


    /**
     * The response must be a JSON array that the converter registered on the Retrofit instance can
     * map to Mesajlar_Model items. A body that fails to parse arrives in onFailure, not in
     * onResponse.
     */
    @GET("mesajlar.php")
    public Call<List<Mesajlar_Model>> mesajcek(@Query("kullanici") String kullanici);


    /**
     * kadran and bbkadran send the same single parameter but decode into different model types. A
     * caller must pick the method that matches the script's output shape.
     */
    @GET("sevk_ozet.php")
    public Call<List<KB_Kadran_Model>> kadran(@Query("kullanici") String kullanici);


    @GET("bb_sevk.php")
    public Call<List<BB_Kadran_Model>> bbkadran(@Query("kullanici") String kullanici);

    /**
     * The wire name comes from the annotation, not the Java name, so the argument kaynak is sent
     * as kaynakadi. Renaming the Java parameter changes nothing on the wire.
     */
    @GET("kapanacak_isler.php")
    public Call<List<Kapanacak_Isler_Model>> kapanacakisler(@Query("kullanici") String kullanici,
                                                            @Query("kaynakadi") String kaynak);


    /**
     * This method and faaliyet_id both call tamamlanan_ariza_getir.php. They differ only in which
     * query parameters they send (kullanici, kaynakadi and turu here; id and kullanici there), so
     * the script tells the two cases apart by the parameters present.
     */
    @GET("tamamlanan_ariza_getir.php")
    public Call<List<Kapanacak_Isler_Model>> faaliyet_goster(@Query("kullanici") String kullanici,
                                                             @Query("kaynakadi") String kaynak,
                                                             @Query("turu") String turu);

    @GET("tamamlanan_ariza_getir.php")
    public Call<List<Kapanacak_Isler_Model>> faaliyet_id(@Query("id") String id,
                                                         @Query("kullanici") String kullanici);

    /**
     * partino comes first in the Java signature. The query string follows the same order, but the
     * server reads the parameters by name.
     */
    @GET("kumas_maliyet.php")
    public Call<List<Kumas_Maliyet_Model>> kumasmaliyetcek(@Query("partino") String partino,
                                                           @Query("kullanici") String kullanici);

    @POST("sms_send.php")
    public Call<ServerResponse> smsservis(@Query("ariza_id") String ariza_id,
                                          @Query("mesaj_kullanici") String mesaj_kullanici,
                                          @Query("isteyen_kullanici") String isteyen_kullanici
    );


    /**
     * The Java parameter arizaidi goes out under the wire name arizaid, and kullanici_kodu keeps
     * its name.
     */
    @GET("Mesaj_Kullanici.php")
    public Call<List<Mesaj_Kullanici>> mesaj_kullanici_bilgileri(@Query("nereden") String nereden,
                                                                 @Query("arizaid") String arizaidi,
                                                                 @Query("kullanici_kodu") String kullanici_kodu);


    /**
     * The Java parameter ID is sent in lower case as id. Other calls in this interface send an
     * upper-case ID as a form field, so the case of each wire name must be kept as it is written.
     */
    @GET("kapanacak_isler_getir.php")
    public Call<List<Kapanacak_Isler_Model>> kapanacak_is_getir(@Query("kullanici") String kullanici,
                                                                @Query("id") String ID);

    /**
     * The response items are decoded into Mesaj_Kullanici. Only JSON keys that match that model's
     * fields are filled, and the others are dropped.
     */
    @GET("resim_getir.php")
    public Call<List<Mesaj_Kullanici>> album_getir(@Query("album") String album);


    @FormUrlEncoded
    @POST("mesaj_okundu.php")
    public Call<ServerResponse> mesajokundu(@Field("kullanici_id") String kullanici_id,
                                            @Field("mesaj_id") String mesaj_id,
                                            @Field("durum") String durum);


    /**
     * The wire names mix cases (ID, Aciklama, Durum next to lower-case names) and must match the
     * script exactly. The four resimNname fields are plain strings, so no file content travels in
     * this request.
     */
    @FormUrlEncoded
    @POST("kapanacak_isler_kayit.php")
    public Call<ServerResponse> kapanacak_isler_kayit(@Field("kullanici") String kullanici,
                                                      @Field("ID") String ID,
                                                      @Field("Aciklama") String Aciklama,
                                                      @Field("Durum") String Durum,
                                                      @Field("cihaz") String cihaz,
                                                      @Field("makina") String makina,
                                                      @Field("ortam") String ortam,
                                                      @Field("yetkili") String yetkili,
                                                      @Field("turgrup") String turgrup,
                                                      @Field("resim1name") String resim1name,
                                                      @Field("resim2name") String resim2name,
                                                      @Field("resim3name") String resim3name,
                                                      @Field("resim4name") String resim4name);


    /**
     * Every argument is a String, so the compiler cannot catch two swapped arguments. A caller
     * must follow this exact order, with resim1 and resim2 in seventh and eighth place.
     */
    @FormUrlEncoded
    @POST("dof_kaydet.php")
    public Call<ServerResponse> dofkaydet(@Field("dofcesidi") String dofcesidi,
                                          @Field("dofsebep") String dofsebep,
                                          @Field("faaliyetsor") String faaliyetsor,
                                          @Field("degersor") String degersor,
                                          @Field("dofkonu") String dofkonu,
                                          @Field("dofuygunsuzluk") String dofuygunsuzluk,
                                          @Field("resim1") String resim1,
                                          @Field("resim2") String resim2,
                                          @Field("kaynak") String kaynak,
                                          @Field("soru_id") String soru_id,
                                          @Field("kullanici") String kullanici);


    /**
     * The only argument goes into a request header named charset, so the URL has no query string.
     * If the value is null, Retrofit leaves the header out.
     */
    @GET("periyodik_faaliyet_yetki.php")
    public Call<List<Kullanici>> periyodik_faaliyet_yetki(@Header("charset") String charset);


    /**
     * Fifteen String arguments are taken by position. Swapping, for example, ortam and makina
     * still compiles and silently stores each value under the other's name.
     */
    @FormUrlEncoded
    @POST("yeni_ariza_kaydet.php")
    public Call<ServerResponse> yeni_ariza_kaydet(@Field("kullanici") String kullanici,
                                                  @Field("kullanici_adi") String kullanici_adi,
                                                  @Field("kaynak") String kaynak,
                                                  @Field("yapilacak_is") String yapilacak_is,
                                                  @Field("turu") String turu,
                                                  @Field("durum") String durum,
                                                  @Field("resim1name") String resim1name,
                                                  @Field("resim2name") String resim2name,
                                                  @Field("resim3name") String resim3name,
                                                  @Field("resim4name") String resim4name,
                                                  @Field("kapanis_aciklama") String kapanis_aciklama,
                                                  @Field("ortam") String ortam,
                                                  @Field("makina") String makina,
                                                  @Field("yetkili") String yetkili,
                                                  @Field("turgrup") String turgrup);


    @Multipart
    @POST("pdf_upload.php")
    Call<ServerResponse> resimgonder(@Part MultipartBody.Part pdf, @Part("file") RequestBody name, @Query("kullanici") String kullanici,
                                     @Query("gonderen") String gonderen);


    /**
     * Two separate fields carry user data: kullanici_kod and the capitalised Kullanici. The Java
     * parameters kategori, bolum and aciklama go out under the capitalised wire names Kategori,
     * Bolum and Aciklama.
     */
    @FormUrlEncoded
    @POST("new_bildirim_kayit.php")
    public Call<ServerResponse> bildirimkayit(@Field("kullanici_kod") String kullanici_kod,
                                              @Field("Kategori") String kategori,
                                              @Field("Bolum") String bolum,
                                              @Field("Aciklama") String aciklama,
                                              @Field("Kullanici") String kullanici,
                                              @Field("Kaynak") String kaynak,
                                              @Field("Faaliyet_id") String faaliyet_id,
                                              @Field("soru_id") String soru_id,
                                              @Field("soru_cevap") String soru_cevap,
                                              @Field("Adi") String adi,
                                              @Field("resim1name") String resim1name,
                                              @Field("resim2name") String resim2name,
                                              @Field("resim3name") String resim3name,
                                              @Field("resim4name") String resim4name);


    /**
     * The server chooses the list from the kullanici value alone; there is no filter or paging
     * parameter.
     */
    @GET("kayitli_bildirim.php")
    public Call<List<Bildirim_Goster_Model>> bildirimlerim(@Query("kullanici") String kullanici);


    /**
     * Decodes into Sabit_Liste_Model, the same type that sabitliste returns, so both lists can
     * feed the same adapters.
     */
    @GET("makina_getir.php")
    public Call<List<Sabit_Liste_Model>> makinagetirnew(@Query("kullanici") String kullanici,
                                                        @Query("makina") String makina);


    /**
     * makina and makina_detay both call bos.php. This one sends only a charset header and
     * makina_detay sends only a makina query parameter, so the script can branch on whether makina
     * is present.
     */
    @GET("bos.php")
    public Call<List<Boyama_Programi_Model>> makina(@Header("charset") String charset);


    @GET("bos.php")
    public Call<List<Boyama_Programi_Model>> makina_detay(@Query("makina") String makina);

    /**
     * The only key is kaynak; no user identifier goes with this request.
     */
    @GET("kapanacak_is_kontrol.php")
    public Call<List<Kapanacak_Is_Kontrol_Model>> kapanacak_is_kontrol_model(@Query("kaynak") String kaynak);


    /**
     * Each JSON element becomes a GridItem. Both parameters are optional on the client side: a
     * null argument is simply left out of the URL.
     */
    @GET("enerji_izleme.php")
    public Call<List<GridItem>> enerji_izleme_detay(@Query("kaynak") String kaynak,
                                                    @Query("kullanici") String kullanici);

    /**
     * miktar is sent exactly as the caller formats it, for example 2.5 or 2,5, because no numeric
     * conversion happens on the client. The server has to parse whichever decimal form arrives.
     */
    @FormUrlEncoded
    @POST("sat_urun_tuketim.php")
    public Call<ServerResponse> sat_urun_tuketim(@Field("kullanici") String kullanici,
                                                 @Field("miktar") String miktar,
                                                 @Field("birim") String birim,
                                                 @Field("urunid") String urunid,
                                                 @Field("kayitid") String kayitid,
                                                 @Field("parca_adi") String parca_adi);


    /**
     * Search by turu and adi. A null argument leaves that parameter out of the URL.
     */
    @GET("sat_urun.php")
    public Call<List<Sat_Urun_Model>> sat_urun(@Query("kullanici") String kullanici,
                                               @Query("turu") String turu,
                                               @Query("adi") String adi);


    /**
     * Returns the same Sat_Urun_Model as sat_urun, here filtered by kaynakno.
     */
    @GET("sat_urun_tuketilenler.php")
    public Call<List<Sat_Urun_Model>> sat_tuketim(@Query("kullanici") String kullanici,
                                                  @Query("kaynakno") String kaynakno);


    @FormUrlEncoded
    @POST("mesajlar_firebase")
    public Call<ServerResponse> mesajlarfirebase(@Field("bos") String bos);


    /**
     * The Ortam_Model items returned here are the environments from which a secilen_ortam value
     * for faaliyet_ac is chosen.
     */
    @GET("risk_ortam.php")
    public Call<List<Ortam_Model>> risk_ortam(@Query("kullanici") String kullanici);

    /**
     * Fourteen positional String fields. soru_id and soru_cevap link the record to a question and
     * its answer, and the four resimNname fields carry names only, not image bytes.
     */
    @FormUrlEncoded
    @POST("faaliyet_ac.php")
    public Call<ServerResponse> faaliyet_ac(@Field("kullanici") String kullanici,
                                            @Field("yapilacak_faaliyet") String yapilacak_faaliyet,
                                            @Field("faaliyet_sorumlusu") String faaliyet_sorumlusu,
                                            @Field("faaliyet_kategori") String faaliyet_kategori,
                                            @Field("kayit_eden") String kayit_eden,
                                            @Field("faaliyet_id") String faaliyet_id,
                                            @Field("secilen_ortam") String secilen_ortam,
                                            @Field("secilen_tehlike") String secilen_tehlike,
                                            @Field("soru_id") String soru_id,
                                            @Field("soru_cevap") String soru_cevap,
                                            @Field("resim1name") String resim1name,
                                            @Field("resim2name") String resim2name,
                                            @Field("resim3name") String resim3name,
                                            @Field("resim4name") String resim4name);


    /**
     * Sends a subset of faaliyet_ac's fields, under identical lower-case wire names: kullanici,
     * yapilacak_faaliyet, kayit_eden, faaliyet_id, soru_id and soru_cevap.
     */
    @FormUrlEncoded
    @POST("aciklama_kaydet.php")
    public Call<ServerResponse> aciklama_kaydet(@Field("kullanici") String kullanici,
                                                @Field("yapilacak_faaliyet") String yapilacak_faaliyet,
                                                @Field("kayit_eden") String kayit_eden,
                                                @Field("faaliyet_id") String faaliyet_id,
                                                @Field("soru_id") String soru_id,
                                                @Field("soru_cevap") String soru_cevap);


    /**
     * Unlike faaliyet_ac and aciklama_kaydet, the identifiers go out in upper case (FAALIYET_ID,
     * SORU_ID, SORU_CEVAP, KAYNAK_NO). Only kullanici stays lower case.
     */
    @FormUrlEncoded
    @POST("faaliyet_update.php")
    public Call<ServerResponse> faaliyet_update(@Field("kullanici") String kullanici,
                                                @Field("FAALIYET_ID") String faaliyet_id,
                                                @Field("SORU_ID") String soru_id,
                                                @Field("SORU_CEVAP") String soru_cevap,
                                                @Field("KAYNAK_NO") String kaynak_no);


    /**
     * Returns the Ozel_Menu_Model entries for the given kullanici.
     */
    @GET("ozel_menu_yetki.php")
    public Call<List<Ozel_Menu_Model>> ozel_menu(@Query("kullanici") String kullanici);


    /**
     * Seven optional filters. Null arguments are dropped from the URL, so the script receives only
     * the filters the caller actually passes. An empty string, by contrast, is still sent as
     * name=.
     */
    @GET("demirbas_sorgu.php")
    public Call<List<Demirbas_Model>> demirbasgetir(@Query("kayitid") String kayitid,
                                                    @Query("adi") String adi,
                                                    @Query("etiketdurum") String etiketdurum,
                                                    @Query("bolum") String bolum,
                                                    @Query("marka") String marka,
                                                    @Query("nereden") String nereden,
                                                    @Query("kullanici") String kullanici);


    /**
     * Takes a single turu value and returns Demirbas_Model rows, the same type that demirbasgetir
     * returns.
     */
    @GET("demirbas_sorgu_veri.php")
    public Call<List<Demirbas_Model>> demirbasmarkabolum(@Query("turu") String turu);


    /**
     * Two form fields: the sender's kullanici and the text in gelenmetin.
     */
    @FormUrlEncoded
    @POST("toplu_sms.php")
    public Call<ServerResponse> toplusms(@Field("kullanici") String kullanici,
                                         @Field("gelenmetin") String gelenmetin);


    /**
     * Eighteen positional fields. The image names go out as resimadi1 and resimadi2, not under the
     * resimNname pattern that the other save calls use.
     */
    @FormUrlEncoded
    @POST("demirbas_kayit.php")
    public Call<ServerResponse> demirbaskayit(@Field("kullanici") String kullanici,
                                              @Field("kayitid") String kayitid,
                                              @Field("etiketdurum") String etiketdurum,
                                              @Field("demirbasad") String demirbasad,
                                              @Field("marka") String marka,
                                              @Field("model") String model,
                                              @Field("serino") String serino,
                                              @Field("demirbasdurum") String demirbasdurum,
                                              @Field("kullanim_adi") String kullanim_adi,
                                              @Field("bolum") String bolum,
                                              @Field("ortam") String ortam,
                                              @Field("konum") String konum,
                                              @Field("sorumlu") String sorumlu,
                                              @Field("trafo") String trafo,
                                              @Field("tipi") String tipi,
                                              @Field("grup") String grup,
                                              @Field("resimadi1") String resimadi1,
                                              @Field("resimadi2") String resimadi2);


    @GET("kontrol_listesi.php")
    public Call<List<Saha_Kontrol_Listesi_Model>> kontrol_listesi(@Query("kullanici") String kullanici);

    /**
     * The path contains a non-ASCII letter. OkHttp percent-encodes it as UTF-8 bytes when it
     * resolves the relative URL, so the request line holds the encoded form.
     */
    @GET("kontrol_soruları.php")
    public Call<List<Saha_Kontrol_Soru_Listesi_Model>> soru_listesi(@Query("kullanici") String kullanici,
                                                                    @Query("kayitid") String kayitid,
                                                                    @Query("sonuc") String sonuc,
                                                                    @Query("soruadi") String soruadi);


    /**
     * Sends only kullanici, kayitid and sonuc as form fields.
     */
    @FormUrlEncoded
    @POST("sh_alt2_soru_kaydet.php")
    public Call<ServerResponse> sh_alt2_sorukaydet(@Field("kullanici") String kullanici,
                                                   @Field("kayitid") String kayitid,
                                                   @Field("sonuc") String sonuc);

    /**
     * ustid picks the parent whose sub-questions are listed. The items decode into the same model
     * that soru_listesi returns.
     */
    @GET("sh_alt2_sorular.php")
    public Call<List<Saha_Kontrol_Soru_Listesi_Model>> sahakontrol_altsorular(@Query("kullanici") String kullanici,
                                                                              @Query("ustid") String ustid);

    /**
     * The only key is kategori; no user parameter goes with this request.
     */
    @GET("saha_kontrol_kategori.php")
    public Call<List<Saha_Kontrol_Soru_Secenek_new_Model>> sahakontrol_kategori(@Query("kategori") String kategori);

    /**
     * olcdeger1 and olcdeger2 are sent as strings, so the caller controls their formatting. Null
     * values are left out of the body.
     */
    @FormUrlEncoded
    @POST("sh_sonuc_kaydet.php")
    public Call<ServerResponse> sh_sonuc_kaydet(@Field("kayitid") String kayitid,
                                                @Field("sonuc") String sonuc,
                                                @Field("olcdeger1") String olcdeger1,
                                                @Field("olcdeger2") String olcdeger2,
                                                @Field("aciklama") String aciklama,
                                                @Field("kayiteden") String kayiteden);

    /**
     * Carries at most two image names. A null resim2name drops that field from the form.
     */
    @FormUrlEncoded
    @POST("saha_kontrol_resim_kayit.php")
    public Call<ServerResponse> sh_resim_kaydet(@Field("kayitid") String kayitid,
                                                @Field("resim1name") String resim1name,
                                                @Field("resim2name") String resim2name,
                                                @Field("kullanici") String kullanici);

    /**
     * The smallest save call in this group: only kayitid and kullanici are sent.
     */
    @FormUrlEncoded
    @POST("saha_kontrol_kayit_new.php")
    public Call<ServerResponse> sahakontrolbitir(@Field("kayitid") String kayitid,
                                                 @Field("kullanici") String kullanici);

    /**
     * Sends ariza_id as a form field. smsservis sends the same key as a URL query parameter
     * instead.
     */
    @FormUrlEncoded
    @POST("sms_dogrulama.php")
    public Call<ServerResponse> smsdogrulama(@Field("kullanici") String kullanici,
                                             @Field("ariza_id") String ariza_id,
                                             @Field("gelenkod") String gelenkod);

    /**
     * Two form fields, gelenveri and tur, posted to test.php.
     */
    @FormUrlEncoded
    @POST("test.php")
    public Call<ServerResponse> testediyoruz(@Field("gelenveri") String gelenveri,
                                             @Field("tur") String tur);


    /**
     * Decodes into Kapanacak_Isler_Model, the same type used by kapanacakisler and
     * faaliyet_goster.
     */
    @GET("MKE_Bakim.php")
    public Call<List<Kapanacak_Isler_Model>> bakim_modulu(@Query("kullanici") String kullanici,
                                                          @Query("kaynakadi") String kaynakadi,
                                                          @Query("bakimadi") String bakimadi,
                                                          @Query("makinaadi") String makinaadi);

    /**
     * The wire names differ from the Java names: kayitid is sent as ID and resim1name as rsm1name.
     */
    @FormUrlEncoded
    @POST("mke_bakim_kayit.php")
    public Call<ServerResponse> bakimkayit(@Field("kullanici") String kullanici,
                                           @Field("aciklama") String aciklama,
                                           @Field("ID") String kayitid,
                                           @Field("bakimci") String bakimci,
                                           @Field("rsm1name") String resim1name);

    /**
     * Returns the Ayarlar_Model list for one kullanici.
     */
    @GET("ayarlar.php")
    public Call<List<Ayarlar_Model>> ayarlar(@Query("kullanici") String kullanici);

    /**
     * The toggles and times travel as strings. Their format is whatever the caller passes, and the
     * script receives them unchanged.
     */
    @FormUrlEncoded
    @POST("ayar_kaydet.php")
    public Call<ServerResponse> ayarkaydet(@Field("kullanici_kodu") String kullanici_kodu,
                                           @Field("bildirim_kontrol") String bildirim_kontrol,
                                           @Field("bildirim_ses") String bildirim_ses,
                                           @Field("pazar_bildirim") String pazar_bildirim,
                                           @Field("secilen_vardiya") String secilen_vardiya,
                                           @Field("secilen_baslangic") String secilen_baslangic,
                                           @Field("secilen_bitis") String secilen_bitis) ;

    /**
     * Four query filters. Any null argument is left out of the URL.
     */
    @GET("kalibrasyon.php")
    public Call<List<Kalibrasyon_Model>> kalibrasyon(@Query("kullanici") String kullanici,
                                                     @Query("makina_adi") String makina_adi,
                                                     @Query("birim") String birim,
                                                     @Query("durum") String durum);



    /**
     * The wire name Kayitid starts with a capital letter, unlike kayitid in the other save calls.
     */
    @FormUrlEncoded
    @POST("kalibrasyon_kayit.php")
    public Call<ServerResponse> kalibrasyon_kayit(@Field("kullanici_id") String kullanici_id,
                                           @Field("Kayitid") String Kayitid,
                                           @Field("problem") String problem,
                                           @Field("Aciklama") String Aciklama,
                                           @Field("tamamlanma") String tamamlanma,
                                           @Field("resim1name") String resim1name) ;


/**
 * The keys are kayit_id, onay, onay_aciklama and kullanici, all lower case.
 */
@FormUrlEncoded
    @POST("onay_kayit.php")
    public Call<ServerResponse> onay_kayit(@Field("kayit_id") String kayit_id,
                                                  @Field("onay") String onay,
                                                  @Field("onay_aciklama") String onay_aciklama,
                                                  @Field("kullanici") String kullanici);

    /**
     * Keyed by kaynakadi alone, the same wire name used by kapanacakisler.
     */
    @GET("liste_getir.php")
    public Call<List<Sabit_Liste_Model>> sabitliste(@Query("kaynakadi") String kaynakadi);

    /**
     * Interface methods are implicitly public, so the missing modifier does not change how this
     * call is exposed.
     */
    @GET("yemek.php")
    Call<List<Yemek_Model>> yemekleriCek(@Query("yemek") String yemek);


    /**
     * Returns the Onaylamalar_Model entries for the given kullanici.
     */
    @GET("onaylar.php")
    public Call<List<Onaylamalar_Model>> onaylar(@Query("kullanici") String kullanici);



/**
 * Posts kullanici_id together with the token string in a form-encoded body.
 */
@FormUrlEncoded
    @POST("token_kayit.php")
    public Call<ServerResponse> tokenkayit(@Field("kullanici_id") String kullanici_id,
                                                  @Field("token") String token);

    /**
     * Sends only kullanici_id; the response is a ServerResponse like every other POST here.
     */
    @FormUrlEncoded
    @POST("son_giris.php")
    public Call<ServerResponse> songiris(@Field("kullanici_id") String kullanici_id);


}
