/*
 * Builds one shared Retrofit client with a 60-second connect, read and write timeout and Gson JSON
 * conversion, and creates API interface implementations from it through createService.
 */
package ru.belvitra.myinnor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkService {


    /**
     * Read once when the class loads, so changing the myinnor.api_url system property later has no
     * effect; Retrofit requires this base URL to end with a slash.
     */
    private static final String BASE_URL = System.getProperty("myinnor.api_url", "http://backend.example/laravel/public/api/");

    private static OkHttpClient okHttpClient = new OkHttpClient()
            .newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static  <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
