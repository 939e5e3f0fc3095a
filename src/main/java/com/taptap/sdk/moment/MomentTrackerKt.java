package com.taptap.sdk.moment;

import kotlin.i0_2;

import l2.d_2;

@i0_2(d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0005\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"ACTION_CANCEL", "", "ACTION_FAIL", "ACTION_INIT", "ACTION_START", "ACTION_SUCCESS", "tap-moment_release"}, k = 2, mv = {1, 5, 1}, xi = 48)
public final class MomentTrackerKt { 
   @d_2
   private static final String ACTION_CANCEL = "cancel";
   @d_2
   private static final String ACTION_FAIL = "fail";
   @d_2
   private static final String ACTION_INIT = "init";
   @d_2
   private static final String ACTION_START = "start";
   @d_2
   private static final String ACTION_SUCCESS = "success";
}
