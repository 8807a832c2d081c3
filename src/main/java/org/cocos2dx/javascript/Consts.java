package org.cocos2dx.javascript;

/**
 * The game's server and the ids it is sent.
 */
public class Consts {
    public static final String TAG = "Consts";
    public static final String GAME_ID = "1";
    public static final String GAME_VERSION = "1.0.0";
    // Not final, so a run or a test can point it at another server.
    public static String SERVER_URL = "http://localhost:8765";
}
