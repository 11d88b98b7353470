// Plain stand-in for the maker's crash-reporting library (Firebase Crashlytics behind it), which no
// registry serves: crashes are written to the Android log; no server is called.
package com.bazooka.firebasetrackerlib;

import android.content.Context;
import android.util.Log;

public class FirebaseUtils {
    private static FirebaseUtils instance;
    private static boolean debuggable;

    public static FirebaseUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUtils();
        }
        return instance;
    }

    public static void setLogCrashDebuggable(Context context, boolean isDebuggable) {
        debuggable = isDebuggable;
    }

    public static void logCrash(String where, String message) {
        Log.e("FirebaseUtils", where + ": " + message);
    }
}
