package com.taptap.sdk.moment;

import android.util.Log;

/**
 * Stand-in for TapTap moment (the community): logs that the community page would open.
 */
public class TapTapMoment {
    public static final String TAG = "TapTapMoment";

    public static void open() {
        Log.i(TAG, "open community page");
    }
}
