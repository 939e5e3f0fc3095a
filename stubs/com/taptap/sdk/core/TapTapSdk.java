package com.taptap.sdk.core;

import android.content.Context;

import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.kit.internal.TapTapKit;

/**
 * Stand-in for the TapTap SDK's entry point: init only hands the application context to TapTapKit.
 */
public class TapTapSdk {
    public static void init(Context context, TapTapSdkOptions options,
            TapTapComplianceOptions complianceOptions) {
        TapTapKit.INSTANCE.setContext(context.getApplicationContext());
    }
}
