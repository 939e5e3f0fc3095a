package com.taptap.sdk.compliance;

import android.app.Activity;

/**
 * Stand-in for the TapTap compliance (anti-addiction) service. It keeps the registered callback and
 * the user id that startup is given; whoever drives a run answers through complianceCallback.
 */
public class TapTapCompliance {
    public static TapTapComplianceCallback complianceCallback;
    public static String startupUserId;

    public static void registerComplianceCallback(TapTapComplianceCallback callback) {
        complianceCallback = callback;
    }

    public static void startup(Activity activity, String userId) {
        // Answers nothing, where the real startup calls the registered callback.
        startupUserId = userId;
    }
}
