/*
 * Stand-in for the UC crash SDK, whose native parts exist only for devices: it logs the custom
 * info it is given.
 */
package com.uc.crashsdk.export;

import android.os.Bundle;
import android.util.Log;

public class CrashApi {
    private static final CrashApi sInstance = new CrashApi();

    public static CrashApi getInstance() {
        return sInstance;
    }

    public void updateCustomInfo(Bundle info) {
        Log.i("CrashApi", "updateCustomInfo " + info);
    }
}
