/*
 * Stand-in for the GDT user-action reporting SDK, whose server no machine here reaches: it logs
 * the actions it is given.
 */
package com.qq.gdt.action;

import android.util.Log;

public class GDTAction {
    public static void logAction(String actionType) {
        Log.i("GDTAction", "logAction " + actionType);
    }
}
