package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's bridge to the game's JS: logs each script under TAG, so a run
 * shows what JS got.
 */
public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJS";

    public static void evalString(String script) {
        // Evaluates nothing, unlike Cocos, where evalString runs the script in the engine's
        // JavaScript context.
        Log.i(TAG, script);
    }
}
