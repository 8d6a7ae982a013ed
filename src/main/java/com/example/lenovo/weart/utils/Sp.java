/*
 * Wraps one named SharedPreferences file for strings and ints. All writes go through the single
 * editor created in the constructor and are committed synchronously before the method returns, and
 * each write returns this so calls can be chained.
 */
package com.example.lenovo.weart.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.lenovo.weart.net.api.AppApplication;

public class Sp {
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    private Sp(SharedPreferences sharedPreferences) {
        this.sp = sharedPreferences;
        editor = sp.edit();
    }

    public static Sp getSp(String prefName) {
        // Mode 0 is Context.MODE_PRIVATE, and every call builds a fresh wrapper.
        return new Sp(AppApplication.getInstance().getSharedPreferences(prefName, 0));
    }

    public Sp put(String key, String val) {
        editor.putString(key, val);
        editor.commit();
        return this;
    }

    public Sp putInt(String key, int val) {
        editor.putInt(key, val).commit();
        return this;
    }

    public String get(String key) {
        // Only the "token" key is normalised: a missing or empty token gives "", while any other
        // missing key gives null.
        if ("token".equals(key)) {
            if (TextUtils.isEmpty(sp.getString(key, null)) ) {
                return "";
            } else {
                return sp.getString(key, null);
            }
        } else {
            return sp.getString(key, null);
        }
    }

    public int getInt(String key) {
        // -1 is the default, so a stored -1 reads the same as an absent key.
        return sp.getInt(key, -1);
    }

    public Sp remove(String key) {
        editor.remove(key);
        editor.commit();
        return this;
    }

    public Sp clear() {
        editor.clear();
        editor.commit();
        return this;
    }

}
