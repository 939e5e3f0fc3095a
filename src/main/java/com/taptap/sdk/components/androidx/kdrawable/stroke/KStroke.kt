/*
 * Holds what a stroke block sets; left untouched, the outline has width 0 and is transparent.
 */
package com.taptap.sdk.components.androidx.kdrawable.stroke

import android.graphics.Color

/**
 * A drawable's outline: width in pixels and color.
 */
class KStroke {
    var width: Float = 0f
    var color: Int = Color.TRANSPARENT
}
