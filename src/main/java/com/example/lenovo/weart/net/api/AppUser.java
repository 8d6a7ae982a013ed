package com.example.lenovo.weart.net.api;

/**
 * The signed-in user of this run: the user type chosen on the start screen (0 or 1) and the token
 * of the last login.
 */
public class AppUser {

    private static final AppUser instance = new AppUser();

    private int type;
    private String app_token;

    public static AppUser getInstance() {
        return instance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }
}
