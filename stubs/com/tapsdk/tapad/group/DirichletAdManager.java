package com.tapsdk.tapad.group;

import android.app.Activity;

/**
 * Stand-in for the Dirichlet ad SDK's manager: it hands out DirichletAdNative stand-ins.
 */
public class DirichletAdManager {
    private static final DirichletAdManager INSTANCE = new DirichletAdManager();

    public static DirichletAdManager get() {
        return INSTANCE;
    }

    public DirichletAdNative createAdNative(Activity activity) {
        return new DirichletAdNative();
    }
}
