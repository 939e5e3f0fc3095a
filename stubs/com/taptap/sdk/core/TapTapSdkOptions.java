package com.taptap.sdk.core;

/**
 * Stand-in for the TapTap SDK's options; it takes the values and keeps none.
 */
public class TapTapSdkOptions {
    public TapTapSdkOptions(String clientId, String clientToken, int region) {
    }

    public void setScreenOrientation(int screenOrientation) {
    }

    public void setEnableLog(boolean enableLog) {
    }

    public void setDisableReflectionOAID(boolean disable) {
    }

    public void setDisableAutoLogDeviceLogin(boolean disable) {
    }
}
