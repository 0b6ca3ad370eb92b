/*
 * Builds an implementation of an API interface from RetrofitNetwork's Retrofit instance, returning
 * null when that instance is null.
 */
package one.hendra.androidnetworkbase;

import retrofit2.Retrofit;

public class ServiceGenerator {

    private ServiceGenerator() {

    }

    public static <S> S createService(Class<S> sClass) {
        Retrofit retrofit = RetrofitNetwork.getRetrofit();
        if (retrofit == null) {
            return null;
        }
        return retrofit.create(sClass);
    }

}
