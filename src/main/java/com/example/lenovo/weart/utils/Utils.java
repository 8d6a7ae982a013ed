package com.example.lenovo.weart.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

/**
 * Input checks and a small download helper.
 */
public class Utils {

    /** The broadcast sent when saveImgAsLocal has stored its image. */
    private static final String ACTION_IMAGE_SAVED = "rdys";

    /**
     * Looks like a mobile number: eleven digits. Looser than the "1 and ten digits" rule that the
     * login screens apply before sending a code.
     */
    public static boolean isLikePhoe(String text) {
        return text != null && Pattern.matches("^\\d{11}$", text);
    }

    /**
     * An identity card number: fifteen digits, or seventeen digits and a digit or X.
     */
    public static boolean isId(String text) {
        return text != null && Pattern.matches("^\\d{15}$|^\\d{17}[\\dXx]$", text);
    }

    /**
     * Downloads the image at url on a background thread into the cache directory under name,
     * then sends the in-app broadcast "rdys" with "progress" 100 and "save_loc", the saved file's path.
     * Nothing is sent when the download fails.
     */
    public static void saveImgAsLocal(final Context context, final String name, final String url) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(appContext.getCacheDir(), name);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(ACTION_IMAGE_SAVED)
                            .putExtra("progress", 100)
                            .putExtra("save_loc", file.getAbsolutePath()));
                } catch (IOException e) {
                    Log.e("Utils", "saving " + url + " failed", e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
