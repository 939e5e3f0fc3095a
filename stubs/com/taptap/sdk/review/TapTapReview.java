package com.taptap.sdk.review;

import android.util.Log;

/**
 * Stand-in for TapTap review: logs that the review page would open.
 */
public class TapTapReview {
    public static final String TAG = "TapTapReview";

    public static void openReview() {
        Log.i(TAG, "open review page");
    }
}
