/*
 * View and Context helpers for the SDK's UI; toPx reads TapTapKit.context, so it throws if called
 * before that is set.
 */
package com.taptap.sdk.kit.internal.extensions

import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import com.taptap.sdk.kit.internal.TapTapKit

private const val DEBOUNCE_INTERVAL_MS = 500L

/**
 * Converts dp to pixels with the display metrics of TapTapKit.context.
 */
fun Float.toPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, TapTapKit.context.resources.displayMetrics)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Context.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Runs action on a click, and ignores further clicks for DEBOUNCE_INTERVAL_MS after it.
 */
fun View.setDebounceClickListener(action: (View) -> Unit) {
    // Each listener keeps its own nextClickAt, and starting at 0 lets the first click through.
    // E.g. a click at 1000 ms runs and blocks until 1500: a click at 1499 is dropped, and one at
    // 1500 runs.
    var nextClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now >= nextClickAt) {
            nextClickAt = now + DEBOUNCE_INTERVAL_MS
            action(view)
        }
    }
}
