/*
 * Creates Retrofit clients that decode JSON with Gson. It also hands out one shared OkHttp
 * builder, created on first use and returned on every later call, so any setting added to it
 * reaches every client built from it afterward.
 */
package valrivan.utap.Services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Services {
    private static OkHttpClient.Builder sBuilder;

    public static Retrofit getRetrofit(OkHttpClient client, String Url) {
        // Retrofit rejects a base URL whose path does not end in a slash, throwing
        // IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(Url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }
    public static OkHttpClient.Builder getOkHttpClient(){
        if(sBuilder == null){
            sBuilder = new OkHttpClient().newBuilder();
        }
        return sBuilder;
    }

    private static GsonConverterFactory buildGsonConverter(){
        Gson gson = new GsonBuilder()
                .create();
        return GsonConverterFactory.create(gson);
    }
}
