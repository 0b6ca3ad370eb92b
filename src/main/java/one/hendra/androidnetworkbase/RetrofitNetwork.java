/*
 * init builds the shared Retrofit for the given base URL with a Gson converter, and each later
 * call replaces it; getRetrofit returns whatever the last init built, or null before any init.
 */
package one.hendra.androidnetworkbase;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the app; it is null until the app gives the API's base URL.
 */
public class RetrofitNetwork {

    private static Retrofit sRetrofit;

    private RetrofitNetwork() {

    }

    public static void init(String baseUrl) {
        sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getRetrofit() {
        return sRetrofit;
    }
}
