/*
 * Stand-in for the Bugly crash reporter, whose server no machine here reaches: it logs the set-up
 * and the exceptions it is handed.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initCrashReport " + appId + " " + isDebug);
    }

    public static void postException(int category, String errorType, String errorMsg, String stack,
                                     Map<String, String> extraInfo) {
        Log.i(TAG, "postException " + category + " " + errorType + " " + errorMsg + " " + stack + " " + extraInfo);
    }
}
