package com.example.lenovo.weart.net.api;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. Sp reaches every preference through getInstance(), and the adapters load
 * images with Glide through applicationContext.
 */
public class AppApplication extends Application {

    private static AppApplication instance;
    public static Context applicationContext;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
    }
}
