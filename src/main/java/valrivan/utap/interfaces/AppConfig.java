/*
 * Builds a Retrofit client on API.BASE_URL that turns JSON bodies into objects through Gson,
 * making a new instance on each call.
 */
package valrivan.utap.interfaces;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfig {
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(API.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
