/*
 * Stand-in for the MMSDK publishing SDK, whose server no machine here reaches: it keeps one random
 * uuid, holds the config strings (empty until set) and logs the calls it gets.
 */
package com.mmhy.mmsdk;

import android.util.Log;

import java.util.UUID;

public class MMSDK {
    private static final String TAG = "MMSDK";
    public static String strConfig = "";
    public static String strNotice = "";
    public static String strLimitConfig = "";
    private static String sUUID = null;

    public static synchronized String getUUID() {
        if (sUUID == null) {
            sUUID = UUID.randomUUID().toString();
        }
        return sUUID;
    }

    public static void registered() {
        Log.i(TAG, "registered " + getUUID());
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }
}
