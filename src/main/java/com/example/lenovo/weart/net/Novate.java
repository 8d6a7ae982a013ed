package com.example.lenovo.weart.net;

import android.content.Context;
import android.text.TextUtils;

import com.example.lenovo.weart.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit that UserApi is created from. The server address is the system property
 * weart.base_url when set, else the string resource base_url.
 */
public class Novate {

    /** One connection pool for every request of the app. */
    private static final OkHttpClient client = new OkHttpClient();

    private final Retrofit retrofit;

    private Novate(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private static String baseUrl(Context context) {
        String baseUrl = System.getProperty("weart.base_url");
        return TextUtils.isEmpty(baseUrl) ? context.getString(R.string.base_url) : baseUrl;
    }

    /**
     * Where the server keeps uploaded files: a stored file's URL is this prefix and its key.
     */
    public static String mediaUrl(Context context) {
        return baseUrl(context) + "files/";
    }

    public static class NetworkApiBuilder {
        private final Context context;

        public NetworkApiBuilder(Context context) {
            this.context = context;
        }

        public Novate build() {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl(context))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return new Novate(retrofit);
        }
    }
}
