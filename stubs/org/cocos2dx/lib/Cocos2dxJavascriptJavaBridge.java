/*
 * Stand-in for the Cocos2d-x engine's bridge into the script layer: there is no script engine
 * here, so the script it is handed is logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.i(TAG, "evalString: " + value);
        return 0;
    }
}
