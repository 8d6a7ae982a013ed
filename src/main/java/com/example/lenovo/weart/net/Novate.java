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

    public static class NetworkApiBuilder {
        private final Context context;

        public NetworkApiBuilder(Context context) {
            this.context = context;
        }

        public Novate build() {
            String baseUrl = System.getProperty("weart.base_url");
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = context.getString(R.string.base_url);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return new Novate(retrofit);
        }
    }
}
