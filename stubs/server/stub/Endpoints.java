// Stand-in for the company's PHP server: the answer of each endpoint, written from the app's calls in interfaces/API.java.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;

import static stub.StubServer.*;

class Endpoints {
    /** Where this server serves the stored images, under a host name of the app's photo URLs. */
    static final String API_RESIM = "http://www.mobilapp.example/php/uploadedimages/";

    static Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "test.php":
                return reply(true, data.get("masterkey").getAsString());
            case "kullanicilar.php": {
                JsonArray found = rows("kullanicilar", "KULLANICI_KODU", user(p.get("kullanici")));
                return found.size() > 0 ? found : list(obj("KULLANICI_KODU", "-1"));
            }
            case "kullanici_getir.php":
                return rows("kullanicilar", "KULLANICI_KODU", user(p.get("kullanici")));
            case "ayar_kaydet.php":
                map("ayarlar").add(user(p.get("kullanici_kodu")), obj("BILDIRIM_KONTROL", p.get("bildirim_kontrol"),
                        "BILDIRIM_SES", p.get("bildirim_ses"), "PAZAR_BILDIRIM", p.get("pazar_bildirim"),
                        "SECILEN_VARDIYA", p.get("secilen_vardiya"), "SECILEN_BASLANGIC", p.get("secilen_baslangic"),
                        "SECILEN_BITIS", p.get("secilen_bitis")));
                return reply(true, "Başarılı");
            case "ayarlar.php": {
                JsonObject ayar = map("ayarlar").getAsJsonObject(user(p.get("kullanici")));
                return ayar == null ? new JsonArray() : list(ayar);
            }
            case "token_kayit.php":
                map("tokenlar").addProperty(user(p.get("kullanici_id")), p.get("token"));
                return reply(true, "Başarılı");
            case "son_giris.php":
                map("son_giris").addProperty(user(p.get("kullanici_id")), LocalDateTime.now().toString());
                return reply(true, "Başarılı");
            case "mesajlar_firebase":
                return reply(true, "Başarılı");
            case "pdf_upload.php":
                if (!p.containsKey("filename")) {
                    return reply(false, "Dosya Yok");
                }
                table("yuklemeler").add(obj("DOSYA", p.get("filename"), "KULLANICI", user(p.get("kullanici")), "GONDEREN", p.get("gonderen")));
                return reply(true, p.get("filename"));
            case "liste_getir.php": {
                JsonArray liste = new JsonArray();
                JsonArray kayitli = map("listeler").getAsJsonArray(p.get("kaynakadi"));
                for (int i = 0; kayitli != null && i < kayitli.size(); i++) {
                    liste.add(kayitli.get(i).isJsonObject() ? kayitli.get(i) : obj("SUTUN1", kayitli.get(i).getAsString()));
                }
                return liste;
            }
            case "new_bildirim_kayit.php":
                table("bildirimler").add(obj("KULLANICI", user(p.get("kullanici_kod")), "KATEGORI", p.get("Kategori"),
                        "BOLUM", p.get("Bolum"), "ACIKLAMA", p.get("Aciklama"), "KAYNAK", p.get("Kaynak"),
                        "FAALIYET_ID", p.get("Faaliyet_id"), "SORU_ID", p.get("soru_id"), "SORU_CEVAP", p.get("soru_cevap"),
                        "RESIM1_URL", p.get("resim1name"), "RESIM2_URL", p.get("resim2name"), "RESIM3_URL", p.get("resim3name"),
                        "RESIM4_URL", p.get("resim4name"), "TAMAMLANMA_TARIHI", ""));
                return reply(true, "Başarılı");
            case "kayitli_bildirim.php":
                return rows("bildirimler", "KULLANICI", user(p.get("kullanici")));
            case "onaylar.php":
                return rows("onaylar", "KULLANICI", user(p.get("kullanici")), "ONAY", "");
            case "onay_kayit.php":
                for (JsonElement onay : rows("onaylar", "KAYITID", p.get("kayit_id"), "KULLANICI", user(p.get("kullanici")))) {
                    onay.getAsJsonObject().addProperty("ONAY", p.get("onay"));
                    onay.getAsJsonObject().addProperty("ONAY_ACIKLAMA", p.get("onay_aciklama"));
                }
                return reply(true, "Başarılı");
            case "mesajlar.php": {
                JsonArray mesajlar = rows("mesajlar", "KULLANICI", user(p.get("kullanici")), "SILINDI", "Hayir");
                return mesajlar.size() > 0 ? mesajlar : new byte[0];
            }
            case "mesaj_okundu.php":
                for (JsonElement mesaj : rows("mesajlar", "KULLANICI", user(p.get("kullanici_id")), "MESAJ_ID", p.get("mesaj_id"))) {
                    mesaj.getAsJsonObject().addProperty("Sil".equals(p.get("durum")) ? "SILINDI" : "OKUNDU", "Evet");
                }
                return reply(true, "Başarılı");
            case "Mesaj_Kullanici.php": {
                JsonArray kisiler = new JsonArray();
                for (JsonElement k : table("kullanicilar")) {
                    kisiler.add(obj("KULLANICI_ADI", k.getAsJsonObject().get("KULLANICI_ADI").getAsString()));
                }
                return kisiler;
            }
            case "toplu_sms.php":
                table("smsler").add(obj("KULLANICI", user(p.get("kullanici")), "METIN", p.get("gelenmetin")));
                return reply(true, "Başarılı");
            case "yemek.php":
                return table("yemekler");
            case "ozel_menu_yetki.php": {
                String kullanici = user(p.get("kullanici"));
                JsonArray menu = new JsonArray();
                for (JsonElement e : rows("ozel_menu", "KULLANICI", kullanici)) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("ADET", String.valueOf(adet(m.get("ANDROID_SAYFA").getAsString(), m.get("KAYNAK_ADI").getAsString(), kullanici)));
                    menu.add(m);
                }
                return menu;
            }
            case "sevk_ozet.php":
                return toplamli("sevk_kb");
            case "bb_sevk.php":
                return toplamli("sevk_bb");
            case "kumas_maliyet.php":
                return rows("kumas_maliyet", "PARTINO", p.get("partino"));
            case "kumas_maliyet_rapor.php": {
                StringBuilder sayfa = new StringBuilder("<html><body><h3>Kumaş Maliyet Raporu</h3><table>");
                for (JsonElement kayit : rows("kumas_maliyet", "KAYITID", p.get("kayitid"))) {
                    for (Map.Entry<String, JsonElement> alan : kayit.getAsJsonObject().entrySet()) {
                        sayfa.append("<tr><td>").append(alan.getKey()).append("</td><td>").append(alan.getValue().getAsString()).append("</td></tr>");
                    }
                }
                return new Page(sayfa.append("</table></body></html>").toString());
            }
            case "enerji_izleme.php":
                return rows("enerji", "KAYNAK", p.get("kaynak"), "KULLANICI", user(p.get("kullanici")));
            case "risk_ortam.php":
                return table("ortamlar");
            case "makina_getir.php":
                return rows("makina_parcalari", "MAKINA_ADI", p.get("makina"));
            case "sat_urun.php": {
                JsonArray urunler = new JsonArray();
                for (JsonElement urun : table("urunler")) {
                    if (bosVeya(p.get("turu"), urun, "TURU") && bosVeya(p.get("adi"), urun, "ADI")) {
                        urunler.add(urun);
                    }
                }
                return urunler;
            }
            case "sat_urun_tuketim.php": {
                JsonObject urun = rows("urunler", "KAYITNO", p.get("urunid")).get(0).getAsJsonObject();
                int kalan = urun.get("STOK_MIKTARI").getAsInt() - Integer.parseInt(p.get("miktar"));
                if (kalan < 0) {
                    return reply(false, "Stok Yetersiz");
                }
                urun.addProperty("STOK_MIKTARI", String.valueOf(kalan));
                table("tuketimler").add(obj("KULLANICI", user(p.get("kullanici")), "KAYNAKNO", p.get("kayitid"),
                        "KAYITNO", p.get("urunid"), "ADI", urun.get("ADI").getAsString(), "BIRINCI_MIKTAR", p.get("miktar"),
                        "BIRINCI_BIRIM", p.get("birim"), "PARCA", p.get("parca_adi"), "TARIH", LocalDate.now().toString()));
                return reply(true, "Başarılı");
            }
            case "sat_urun_tuketilenler.php":
                return rows("tuketimler", "KULLANICI", user(p.get("kullanici")), "KAYNAKNO", p.get("kaynakno"));
            case "yeni_ariza_kaydet.php": {
                String id = String.valueOf(table("isler").size() + 1001);
                table("isler").add(obj("KAYITID", id, "KAYNAK_ID", id, "KAYNAK", p.get("kaynak"), "KULLANICI", user(p.get("kullanici")),
                        "KULLANICI_ADI", p.get("kullanici_adi"), "YAPILACAK_IS", p.get("yapilacak_is"), "TURU", p.get("turu"),
                        "DURUM", p.get("durum"), "FAALIYET_TARIHI", LocalDate.now().toString(), "ON_ACIKLAMA", "",
                        "KAPANIS_ACIKLAMA", p.get("kapanis_aciklama"), "ALAN1", p.get("ortam"), "ALAN2", p.get("makina"),
                        "ALAN3", p.get("yetkili"), "ALAN4", p.get("turgrup"), "ATANAN_RESIM_1", p.get("resim1name"),
                        "ATANAN_RESIM_2", p.get("resim2name"), "RESIM_1", p.get("resim1name"), "RESIM_2", p.get("resim2name"),
                        "RESIM_3", p.get("resim3name"), "RESIM_4", p.get("resim4name"), "TAMAMLANMA_TARIHI", ""));
                return reply(true, "Başarılı");
            }
            case "tamamlanan_ariza_getir.php":
                return p.containsKey("id") ? rows("isler", "KAYITID", p.get("id"))
                        : rows("isler", "KULLANICI", user(p.get("kullanici")), "KAYNAK", p.get("kaynakadi"), "TURU", p.get("turu"), "DURUM", "Kapalı");
            case "kapanacak_isler.php":
                return acikIsler(p.get("kaynakadi"), user(p.get("kullanici")));
            case "kapanacak_isler_getir.php":
                return rows("isler", "KAYITID", p.get("id"), "KULLANICI", user(p.get("kullanici")));
            case "kapanacak_isler_kayit.php":
                for (JsonElement e : rows("isler", "KAYITID", p.get("ID"), "KULLANICI", user(p.get("kullanici")))) {
                    JsonObject is = e.getAsJsonObject();
                    for (String[] alan : new String[][]{{"DURUM", "Kapalı"}, {"KAPANIS_ACIKLAMA", p.get("Aciklama")},
                            {"KAPANIS_DURUM", p.get("Durum")}, {"CIHAZ", p.get("cihaz")}, {"ALAN1", p.get("ortam")},
                            {"ALAN2", p.get("makina")}, {"ALAN3", p.get("yetkili")}, {"ALAN4", p.get("turgrup")},
                            {"RESIM_1", p.get("resim1name")}, {"RESIM_2", p.get("resim2name")}, {"RESIM_3", p.get("resim3name")},
                            {"RESIM_4", p.get("resim4name")}, {"TAMAMLANMA_TARIHI", LocalDate.now().toString()}}) {
                        is.addProperty(alan[0], alan[1]);
                    }
                }
                return reply(true, "Başarılı");
            case "kalibrasyon.php": {
                JsonArray liste = new JsonArray();
                for (JsonElement e : rows("kalibrasyon", "KULLANICI", user(p.get("kullanici")))) {
                    if (suz(p.get("makina_adi"), e, "DEMIRBAS_ADI") && suz(p.get("birim"), e, "CALISMA_BIRIMI")
                            && (!"Yapıldı".equals(p.get("durum")) || e.getAsJsonObject().has("YAPILMA_TARIHI"))) {
                        liste.add(e);
                    }
                }
                return liste;
            }
            case "kalibrasyon_kayit.php":
                for (JsonElement e : rows("kalibrasyon", "KAYITID", p.get("Kayitid"))) {
                    JsonObject k = e.getAsJsonObject();
                    k.addProperty("PROBLEM", p.get("problem"));
                    k.addProperty("YAPILMA_ACIKLAMA", p.get("Aciklama"));
                    k.addProperty("YAPILMA_RESIM", p.get("resim1name"));
                    if ("evet".equals(p.get("tamamlanma"))) {
                        k.addProperty("YAPILMA_TARIHI", LocalDate.now().toString());
                    }
                }
                return reply(true, "Başarılı");
            case "MKE_Bakim.php": {
                JsonArray liste = new JsonArray();
                for (JsonElement e : rows("bakimlar", "KULLANICI", user(p.get("kullanici")), "DURUM", "Açık")) {
                    if (suz(p.get("bakimadi"), e, "YAPILACAK_IS") && suz(p.get("makinaadi"), e, "ALAN2")) {
                        liste.add(e);
                    }
                }
                return liste;
            }
            case "mke_bakim_kayit.php":
                for (JsonElement e : rows("bakimlar", "KAYITID", p.get("ID"))) {
                    JsonObject b = e.getAsJsonObject();
                    b.addProperty("DURUM", "Kapalı");
                    b.addProperty("KAPANIS_ACIKLAMA", p.get("aciklama"));
                    b.addProperty("KULLANICI_ADI", p.get("bakimci"));
                    b.addProperty("RESIM_1", p.get("rsm1name"));
                    b.addProperty("TAMAMLANMA_TARIHI", LocalDate.now().toString());
                }
                return reply(true, "Başarılı");
            case "demirbas_sorgu.php": {
                if ("islistesi".equals(p.get("nereden"))) {
                    return rows("demirbaslar", "ETIKET_DURUM", p.get("etiketdurum"));
                }
                if (!p.get("kayitid").isEmpty()) {
                    return rows("demirbaslar", "KAYITID", p.get("kayitid"));
                }
                JsonArray bulunan = new JsonArray();
                for (JsonElement d : table("demirbaslar")) {
                    if (d.getAsJsonObject().get("DEMIRBAS_ADI").getAsString().contains(p.get("adi"))
                            && bosVeya(p.get("bolum"), d, "BOLUMU") && bosVeya(p.get("marka"), d, "MARKASI")) {
                        bulunan.add(d);
                    }
                }
                return bulunan;
            }
            case "demirbas_sorgu_veri.php": {
                JsonArray degerler = new JsonArray();
                for (JsonElement d : map("demirbas_veri").getAsJsonArray(p.get("turu"))) {
                    degerler.add(obj("SORGUTUR", d.getAsString()));
                }
                return degerler;
            }
            case "demirbas_kayit.php":
                for (JsonElement e : rows("demirbaslar", "KAYITID", p.get("kayitid"))) {
                    String[][] alanlar = {{"ETIKET_DURUM", "etiketdurum"}, {"DEMIRBAS_ADI", "demirbasad"}, {"MARKASI", "marka"},
                            {"MODEL_NO", "model"}, {"SERINO", "serino"}, {"KULLANIM_ADI", "kullanim_adi"}, {"BOLUMU", "bolum"},
                            {"ORTAM_ADI", "ortam"}, {"KONUM", "konum"}, {"SORUMLUSU", "sorumlu"}, {"TRAFO", "trafo"},
                            {"DEMIRBAS_TIPI", "tipi"}, {"GRUBU", "grup"}, {"RESIM1", "resimadi1"}, {"RESIM2", "resimadi2"}};
                    for (String[] alan : alanlar) {
                        e.getAsJsonObject().addProperty(alan[0], p.get(alan[1]));
                    }
                }
                return reply(true, "Başarılı");
            case "resim_getir.php": {
                if ("album".equals(p.get("album"))) {
                    JsonArray albumler = new JsonArray();
                    for (Map.Entry<String, JsonElement> album : map("albumler").entrySet()) {
                        albumler.add(obj("ALBUM_ADI", album.getKey()));
                    }
                    return albumler;
                }
                JsonArray resimler = new JsonArray();
                for (JsonElement resim : map("albumler").getAsJsonArray(p.get("album"))) {
                    resimler.add(obj("KUCUK_URL", API_RESIM + "small/" + resim.getAsString(), "ORTA_URL", API_RESIM + resim.getAsString()));
                }
                return resimler;
            }
            case "bos.php":
                return p.containsKey("makina") ? rows("boyama_sirasi", "MAKINA_ADI", p.get("makina")) : table("boyama_makinalar");
            case "kapanacak_is_kontrol.php":
                return rows("is_kontrol", "KAYNAK", p.get("kaynak"));
            case "periyodik_faaliyet_yetki.php": {
                JsonArray kisiler = list(obj("KULLANICI_ADI", "Seçiniz"));
                kisiler.addAll(table("kullanicilar"));
                return kisiler;
            }
            case "faaliyet_ac.php":
                table("acilanlar").add(obj("KAYITID", String.valueOf(table("acilanlar").size() + 1), "KULLANICI", user(p.get("kullanici")),
                        "FAALIYET_ID", p.get("faaliyet_id"), "UTAP_TABLO_ID", "Faaliyet", "FAALIYET_KATEGORI", p.get("faaliyet_kategori"),
                        "YAPILACAK_FAALIYET", p.get("yapilacak_faaliyet"), "FAALIYET_SORUMLUSU", p.get("faaliyet_sorumlusu"),
                        "KAYIT_EDEN", p.get("kayit_eden"), "ORTAM", p.get("secilen_ortam"), "TEHLIKE", p.get("secilen_tehlike"),
                        "SORU_ID", p.get("soru_id"), "SORU_CEVAP", p.get("soru_cevap"), "RESIM_1", p.get("resim1name"),
                        "RESIM_2", p.get("resim2name"), "TARIH", LocalDate.now().toString()));
                return reply(true, "Başarılı");
            case "aciklama_kaydet.php":
                table("acilanlar").add(obj("KAYITID", String.valueOf(table("acilanlar").size() + 1), "KULLANICI", user(p.get("kullanici")),
                        "FAALIYET_ID", p.get("faaliyet_id"), "UTAP_TABLO_ID", "Açıklama", "FAALIYET_KATEGORI", "Açıklama",
                        "YAPILACAK_FAALIYET", p.get("yapilacak_faaliyet"), "FAALIYET_SORUMLUSU", p.get("kayit_eden"),
                        "SORU_ID", p.get("soru_id"), "SORU_CEVAP", p.get("soru_cevap"), "TARIH", LocalDate.now().toString()));
                return reply(true, "Başarılı");
            case "acilan_faaliyeti_getir.php": {
                JsonArray acilan = rows("acilanlar", "FAALIYET_ID", p.get("id"));
                for (JsonElement e : rows("bildirimler", "FAALIYET_ID", p.get("faaliyet_id"))) {
                    JsonObject b = e.getAsJsonObject();
                    acilan.add(obj("UTAP_TABLO_ID", "Bildirim", "FAALIYET_KATEGORI", b.get("KATEGORI").getAsString(),
                            "YAPILACAK_FAALIYET", b.get("ACIKLAMA").getAsString(), "FAALIYET_SORUMLUSU", b.get("BOLUM").getAsString(),
                            "SORU_ID", b.get("SORU_ID").getAsString(), "SORU_CEVAP", b.get("SORU_CEVAP").getAsString(), "TARIH", ""));
                }
                return acilan;
            }
            case "kontrol_listesi.php":
                return rows("kontrol_listeleri", "KULLANICI", user(p.get("kullanici")), "DURUM", "Açık");
            case "kontrol_soruları.php": {
                JsonArray sorular = new JsonArray();
                for (JsonElement soru : rows("kontrol_sorulari", "KONTROL_KAYITID", p.get("kayitid"))) {
                    if (hepsi(p.get("sonuc"), soru, "SONUC") && hepsi(p.get("soruadi"), soru, "KONTROL_ADI")) {
                        sorular.add(soru);
                    }
                }
                return sorular;
            }
            case "saha_kontrol_kategori.php":
                return rows("kontrol_kategorileri", "KATEGORI", p.get("kategori"));
            case "sh_alt2_sorular.php":
                return rows("alt_sorular", "UST_ID", p.get("ustid"), "SONUC", "Sürüyor");
            case "sh_alt2_soru_kaydet.php":
                for (JsonElement e : rows("alt_sorular", "KAYITID", p.get("kayitid"))) {
                    e.getAsJsonObject().addProperty("SONUC", p.get("sonuc"));
                }
                return reply(true, "Başarılı");
            case "sh_sonuc_kaydet.php":
                for (JsonElement e : rows("kontrol_sorulari", "KAYITID", p.get("kayitid"))) {
                    JsonObject soru = e.getAsJsonObject();
                    soru.addProperty("SONUC", p.get("sonuc"));
                    soru.addProperty("OLCULEN_DEGER", p.get("olcdeger1"));
                    soru.addProperty("OLCULEN_DEGER2", p.get("olcdeger2"));
                    soru.addProperty("ACIKLAMA", p.get("aciklama"));
                    soru.addProperty("KONTROL_EDEN", p.get("kayiteden"));
                }
                return reply(true, "Başarılı");
            case "saha_kontrol_resim_kayit.php":
                for (JsonElement e : rows("kontrol_sorulari", "KAYITID", p.get("kayitid"))) {
                    e.getAsJsonObject().addProperty("RESIM_1", p.get("resim1name"));
                    e.getAsJsonObject().addProperty("RESIM_2", p.get("resim2name"));
                }
                return reply(true, "Başarılı");
            case "saha_kontrol_kayit_new.php":
                if (rows("kontrol_sorulari", "KONTROL_KAYITID", p.get("kayitid"), "SONUC", "Sürüyor").size() > 0) {
                    return reply(false, "Cevaplanmamış Sorular Var");
                }
                for (JsonElement e : rows("kontrol_listeleri", "UTAP_KAYITID", p.get("kayitid"))) {
                    e.getAsJsonObject().addProperty("DURUM", "Onayda");
                }
                return reply(true, "Başarılı");
            case "dof_kaydet.php":
                table("doflar").add(obj("KULLANICI", user(p.get("kullanici")), "CESIT", p.get("dofcesidi"), "SEBEP", p.get("dofsebep"),
                        "FAALIYET", p.get("faaliyetsor"), "DEGER", p.get("degersor"), "KONU", p.get("dofkonu"),
                        "UYGUNSUZLUK", p.get("dofuygunsuzluk"), "RESIM_1", p.get("resim1"), "RESIM_2", p.get("resim2"),
                        "KAYNAK", p.get("kaynak"), "SORU_ID", p.get("soru_id")));
                return reply(true, null);
            case "sozlesme.php":
                return new Page("<html><body><h3>ÜTAP Mobil Kullanıcı Sözleşmesi</h3><p>" + data.get("sozlesme").getAsString()
                        + "</p></body></html>");
            default:
                return null;
        }
    }

    /** The rows of a shipment table with their "Toplam" row, the sum of each day's figures. */
    static JsonArray toplamli(String tablo) {
        JsonArray satirlar = table(tablo).deepCopy();
        String[] alanlar = {"BUGUN", "DUN", "AY_ORTALAMA"};
        JsonObject toplam = obj("MUSTERI", "Toplam");
        for (String alan : alanlar) {
            double t = 0;
            for (JsonElement satir : satirlar) {
                t += satir.getAsJsonObject().get(alan).getAsDouble();
            }
            toplam.addProperty(alan, String.valueOf(Math.round(t)));
        }
        toplam.addProperty("CALISMA_GUNU", satirlar.get(0).getAsJsonObject().get("CALISMA_GUNU").getAsString());
        satirlar.add(toplam);
        return satirlar;
    }

    /** How many open items a special-menu module holds for the user. */
    static int adet(String sayfa, String kaynak, String kullanici) {
        switch (sayfa) {
            case "Kalibrasyon_Kayit_Fragment": {
                int acik = 0;
                for (JsonElement k : rows("kalibrasyon", "KULLANICI", kullanici)) {
                    acik += k.getAsJsonObject().has("YAPILMA_TARIHI") ? 0 : 1;
                }
                return acik;
            }
            case "MKE_Bakım_Fragment":
                return rows("bakimlar", "KULLANICI", kullanici, "DURUM", "Açık").size();
            case "Saha_Kontrol_Fragment":
                return rows("kontrol_listeleri", "KULLANICI", kullanici, "DURUM", "Açık").size();
            default:
                return acikIsler(kaynak, kullanici).size();
        }
    }

    /** A source's jobs of a user that are not closed yet. */
    static JsonArray acikIsler(String kaynak, String kullanici) {
        JsonArray acik = new JsonArray();
        for (JsonElement is : rows("isler", "KAYNAK", kaynak, "KULLANICI", kullanici)) {
            if (!"Kapalı".equals(is.getAsJsonObject().get("DURUM").getAsString())) {
                acik.add(is);
            }
        }
        return acik;
    }

    /** The filter "bos" matches every row. */
    static boolean suz(String deger, JsonElement satir, String alan) {
        return "bos".equals(deger) || deger == null || deger.equals(satir.getAsJsonObject().get(alan).getAsString());
    }

    /** The filter "BOS" or an empty one matches every row. */
    static boolean hepsi(String deger, JsonElement satir, String alan) {
        return "BOS".equals(deger) || bosVeya(deger, satir, alan);
    }

    /** An empty filter matches every row. */
    static boolean bosVeya(String deger, JsonElement satir, String alan) {
        return deger == null || deger.isEmpty() || deger.equals(satir.getAsJsonObject().get(alan).getAsString());
    }

    static JsonArray list(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }
}
