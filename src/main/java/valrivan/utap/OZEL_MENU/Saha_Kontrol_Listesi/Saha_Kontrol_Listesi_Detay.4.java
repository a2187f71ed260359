package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import androidx.fragment.app.FragmentActivity;

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.APIModels.Mesaj_Kullanici;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Sabit_Liste_Model;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the lists of people and fixed choices (fault categories, departments, causes and values)
 * from the server, fills the matching dropdowns and sets up their selection handlers.
 */
public class Saha_Kontrol_Listesi_Detay extends FragmentActivity {
    /**
     * These static lists are shared by every instance of this activity and keep their content
     * between visits.
     */
    public static List<String> kisilerarray = new ArrayList<>();

    String bolum, gelenkisiler,secilen_kategori;
    List<Kullanici> model;
    List<Sabit_Liste_Model> sabit_model;
    List<Mesaj_Kullanici> mesajkullanici;

    List<String> bolum_array = new ArrayList<>();
    AutoCompleteTextView yapacakkullanici;
    String kimyapiyor,kullaniciad,kullanicikod;
    static String gelenutapkayitid;
    static String nereden_geliyor;

    Spinner dialog_uygundegil_bolumspinner,dialog_dofsebep,dialog_doffaaliyetsor,dialog_dofdegersor;
    String secilen_ariza_bolum,secilen_faaliyet_yetkili,secilen_dofsebep;
    String secilen_dofdegersor;

    public static List<String> dofsebeparray = new ArrayList<>();
    public static List<String> dofcesitarray = new ArrayList<>();
    public static List<String> dofdegersorarray = new ArrayList<>();
    String secilen_dofcesit;




    public void yapacakkullanicigetir(){
        Log.v("utapkayitid",gelenutapkayitid);

        // Each call builds its own client and Retrofit instance. Retrofit delivers the callbacks
        // on the Android main thread, so the views can be updated inside them.
        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "https://api.example/php/newphp/").create(API.class);

        api.mesaj_kullanici_bilgileri("sahakontrol",gelenutapkayitid,kullanicikod).enqueue(new Callback<List<Mesaj_Kullanici>>() {
            @Override
            public void onResponse(Call<List<Mesaj_Kullanici>> call, Response<List<Mesaj_Kullanici>> response) {
                mesajkullanici =response.body();


                // Arraylist kısmını temizliyoruz
                kisilerarray.clear();

                for(int i=0; i<mesajkullanici.size(); i++){


                    gelenkisiler=mesajkullanici.get(i).getKULLANICI_ADI();
                    kisilerarray.add(gelenkisiler);



                    // Suggestions appear after one typed character.
                    yapacakkullanici.setThreshold(1);

                    // The adapter wraps the shared list itself. The one set after the last item
                    // therefore shows every fetched name.
                    ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(),R.layout.list_black_text, R.id.list_content,
                            kisilerarray);

                    yapacakkullanici.setAdapter(adapter);
                }


                // This prefills the field with the logged-in user's name once the list has loaded.
                // It does not update kimyapiyor.
                yapacakkullanici.setText(kullaniciad);



            }

            // On failure the field and the list keep their earlier content. The initials are still
            // computed from the logged-in name.
            @Override
            public void onFailure(Call<List<Mesaj_Kullanici>> call, Throwable t) {

            }
        });


        // This runs as soon as the request is queued, before any response arrives, so the value
        // chosen here never depends on the fetched list. The four listed names are swapped for a
        // fixed placeholder.
        if (!kullaniciad.equals( "DENEME USER") && !kullaniciad.equals( "Elektrik Bakım") && !kullaniciad.equals( "Mekanik Bakım") && !kullaniciad.equals( "Kazan Dairesi")) {
            kimyapiyor = kullaniciad;
        }
        else {
            kimyapiyor="xxx xxxx";
        }

        // Tapping the field opens the full list without typing anything.
        yapacakkullanici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yapacakkullanici.showDropDown();
            }
        });


        yapacakkullanici.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                // The full name picked from the list is read from the text field and then cut down
                // to initials by printInitials.
                kimyapiyor= yapacakkullanici.getText().toString();
                printInitials(kimyapiyor);
                Log.v("kimyapıyorbunuu", kimyapiyor);

            }
        });

        // This runs right away with the value chosen above. For a name of two or more words it
        // replaces kimyapiyor with two initials, so from here on the field holds initials rather
        // than the full name.
        printInitials(kimyapiyor);
        Log.v("kimyapıyorbunuu", kimyapiyor);


    }

    /**
     * Keeps the first letter of the first word and of the last word, for example "Ab Cd Ef" gives
     * "AE". A single word leaves kimyapiyor unchanged. The name must not be empty or start with a
     * space, because charAt(0) is read from the first part.
     */
    private void printInitials(String name) {
        String[] names = name.split(" ");
        char firstCharacterOfFirstName = names[0].charAt(0);
        if (names.length > 1) {

            System.out.println("First character of first name: " + firstCharacterOfFirstName);
            char firstCharacterOfLastName = names[names.length-1].charAt(0);
            System.out.println("First character of last name: " + firstCharacterOfLastName);
            kimyapiyor=String.valueOf(firstCharacterOfFirstName) + String.valueOf(firstCharacterOfLastName);
        }
        else {
            System.out.println("First character name: " + firstCharacterOfFirstName);


        }
    }

    public void yetkili_kisi_getir(){

        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "https://api.example/php/newphp/").create(API.class);
        api.periyodik_faaliyet_yetki("").enqueue(new Callback<List<Kullanici>>() {
            @Override
            public void onResponse(Call<List<Kullanici>> call, Response<List<Kullanici>> response) {
                model =response.body();

                // Arraylist kısmını temizliyoruz
                kisilerarray.clear();

                // An empty response skips the loop, so the spinner keeps whatever adapter it had
                // before.
                for(int i=0; i<model.size(); i++){


                    gelenkisiler=model.get(i).getKULLANICI_ADI();
                    kisilerarray.add(gelenkisiler);

                    ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, kisilerarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                    // nereden_geliyor must be set before the response arrives. Only
                    // "uygundegildof" and "faaliyetdof" fill the activity spinner. Every other
                    // value fills the department spinner.
                    if (nereden_geliyor.equals("uygundegildof") || nereden_geliyor.equals("faaliyetdof") ) {
                        dialog_doffaaliyetsor.setAdapter(dataAdapter);
                        dialog_doffaaliyetsor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                secilen_faaliyet_yetkili = dialog_doffaaliyetsor.getSelectedItem().toString();
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                            }
                        });

                    }
                    else {
                        // dofcesidigetir and ariza_kategori_getir also set this spinner. The
                        // response that arrives last owns its adapter and listener, and so decides
                        // which field records the selection.
                        dialog_uygundegil_bolumspinner.setAdapter(dataAdapter);
                        dialog_uygundegil_bolumspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                secilen_faaliyet_yetkili = dialog_uygundegil_bolumspinner.getSelectedItem().toString();
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                            }
                        });

                    }





                }

            }

            @Override
            public void onFailure(Call<List<Kullanici>> call, Throwable t) {

            }
        });

    }

    public void dofsebepgetir(){


        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "https://api.example/php/newphp/").create(API.class);

        api.sabitliste("dofsebep").enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                // Arraylist kısmını temizliyoruz
                dofsebeparray.clear();
                sabit_model =response.body();

                // "Seçiniz" sits at position 0 as a prompt. Until the user picks something else,
                // the selection listener stores this text as the chosen value.
                dofsebeparray.add("Seçiniz");
                // No adapter is set when the list is empty, so the prompt alone is never shown and
                // the spinner keeps its previous items.
                for(int i=0; i<sabit_model.size(); i++){

                     dofsebeparray.add(sabit_model.get(i).SUTUN1);

                    ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, dofsebeparray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    dialog_dofsebep.setAdapter(dataAdapter);

                    dialog_dofsebep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            secilen_dofsebep=dialog_dofsebep.getSelectedItem().toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }

                    });
                }

            }

            // On failure nothing is cleared or replaced, so the dropdown keeps its earlier items.
            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });

    }

    public void dofcesidigetir(){
        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "https://api.example/php/newphp/").create(API.class);

        api.sabitliste("dofcesit").enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                // Arraylist kısmını temizliyoruz
                dofcesitarray.clear();
                sabit_model =response.body();

                dofcesitarray.add("Seçiniz");
                // An empty list leaves this spinner unchanged, the same as with the cause list.
                for(int i=0; i<sabit_model.size(); i++){




                    dofcesitarray.add(sabit_model.get(i).getSUTUN1());

                    ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, dofcesitarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    dialog_uygundegil_bolumspinner.setAdapter(dataAdapter);

                    dialog_uygundegil_bolumspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            secilen_dofcesit=dialog_uygundegil_bolumspinner.getSelectedItem().toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }

                    });
                }

            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });
    }


    public void dofdegersorgetir(){
        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "https://api.example/php/newphp/").create(API.class);

        api.sabitliste("dofdegersor").enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                // Arraylist kısmını temizliyoruz
                dofdegersorarray.clear();
                sabit_model =response.body();

                dofdegersorarray.add("Seçiniz");
                // An empty list leaves this spinner unchanged, the same as with the cause list.
                for(int i=0; i<sabit_model.size(); i++){

                    dofdegersorarray.add(sabit_model.get(i).SUTUN1);

                    ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, dofdegersorarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    dialog_dofdegersor.setAdapter(dataAdapter);

                    dialog_dofdegersor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            secilen_dofdegersor=dialog_dofdegersor.getSelectedItem().toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }

                    });
                }

            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });



    }


    public void ariza_kategori_getir() {


        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "https://api.example/php/newphp/").create(API.class);

        api.sabitliste("İlgiliBirim").enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, retrofit2.Response<List<Sabit_Liste_Model>> response) {

                sabit_model=response.body();
                // This is set just before the loop, so the check inside the loop always passes and
                // every row is added.
                secilen_kategori="Arıza";

                // This list has no "Seçiniz" prompt, so the first department is preselected as
                // soon as the adapter is set.
                bolum_array.clear();
                for(int i=0; i<sabit_model.size(); i++){
                    if (secilen_kategori.equals("Arıza")) {

                        bolum = sabit_model.get(i).getSUTUN1();
                        bolum_array.add(bolum);
                        ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, bolum_array);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // This spinner is shared with the person list and the fault-type list. Its
                        // listener here writes secilen_ariza_bolum instead of their fields.
                        dialog_uygundegil_bolumspinner.setAdapter(dataAdapter);
                        dialog_uygundegil_bolumspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                secilen_ariza_bolum=dialog_uygundegil_bolumspinner.getSelectedItem().toString();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                            }

                        });
                    }
                }


            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });

    }

}
