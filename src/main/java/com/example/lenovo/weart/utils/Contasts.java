package com.example.lenovo.weart.utils;

/**
 * Names of the preferences that the code reads and writes through Sp.
 */
public class Contasts {
    /** The preferences file of the signed-in user. */
    public static final String SP_USER = "user";
    public static final String SP_TOKEN = "token";
    public static final String SP_ID_INT = "id";
}
