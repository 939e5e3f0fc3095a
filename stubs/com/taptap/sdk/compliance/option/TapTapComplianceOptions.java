package com.taptap.sdk.compliance.option;

/**
 * Stand-in for the TapTap compliance options; it takes the values and keeps none.
 */
public class TapTapComplianceOptions {
    public TapTapComplianceOptions(boolean first, boolean second) {
    }
}
