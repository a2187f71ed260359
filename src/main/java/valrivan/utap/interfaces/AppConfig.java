package valrivan.utap.interfaces;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfig {
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(API.ABASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
