package com.dorsavia.funpass.utils;

/**
 * The app's logging, on top of android.util.Log.
 */
public class Log {

    /**
     * Passes the tag and message unchanged to android.util.Log.
     */
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
