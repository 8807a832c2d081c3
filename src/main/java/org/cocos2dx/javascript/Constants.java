package org.cocos2dx.javascript;

/**
 * Switches and app keys shared by AppActivity, JSBridge and the ad helpers. The flags are set by
 * the script layer through JSBridge.
 */
public class Constants {
    public static final String TAG = "JSBridge";
    public static final boolean DEBUG = false;
    // App keys of the crash reporter and the analytics SDK, issued by their vendors.
    public static final String BUGLY_ID = "";
    public static final String UMENG_KEY = "";

    public static boolean FULLAD_OPEN = false;
    public static boolean INSERTAD_OPEN = false;
    public static boolean NATIVE_BANNER_SHOW = false;
    // The banner reloads after this many shows; 0 never.
    public static int BANNER_FRESH_COUNT = 0;
    // The banner's refresh time in seconds, set by the script layer.
    public static int BANNER_REFRESH_TIME = 0;
    public static String ABT = "";
    public static boolean IS_LOGIN_SUCCESS = false;
    public static boolean IS_REQUESTPERMISSIONS = false;
}
