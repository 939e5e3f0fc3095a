package com.tapsdk.tapad.group;

import android.content.Context;

/**
 * Stand-in for the Dirichlet ad SDK's entry point. It keeps the InitListener that init is given;
 * whoever drives a run answers init through initListener.
 */
public class DirichletSdk {
    public static InitListener initListener;

    public static void putMediaGlobalSettings(String key, String value) {
    }

    public static void init(Context context, DirichletAdConfig config, InitListener listener) {
        initListener = listener;
    }

    public static String getVersionName() {
        // Fixed, unlike the real SDK, which returns its version name.
        return "stand-in";
    }

    public interface InitListener {
        void onInitFail(int code, String message);

        void onInitSuccess();
    }
}
