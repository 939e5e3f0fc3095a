/*
 * Fills a new KStroke or KCorners through the given block and copies its fields onto this
 * GradientDrawable; calling stroke or corners again replaces the earlier values.
 */
package com.taptap.sdk.components.androidx.kdrawable

import android.graphics.drawable.GradientDrawable
import com.taptap.sdk.components.androidx.kdrawable.corners.KCorners
import com.taptap.sdk.components.androidx.kdrawable.stroke.KStroke
import kotlin.math.roundToInt

/**
 * A GradientDrawable shaped by blocks: stroke {}, corners {} and a solid color.
 */
class KGradientDrawable : GradientDrawable() {

    fun stroke(block: (KStroke) -> Unit) {
        val stroke = KStroke().also(block)
        // roundToInt rounds to the nearest whole pixel, e.g. 1.5f gives 2 and 1.4f gives 1.
        setStroke(stroke.width.roundToInt(), stroke.color)
    }

    fun corners(block: (KCorners) -> Unit) {
        cornerRadius = KCorners().also(block).radius
    }

    fun setSolidColor(color: Int) {
        setColor(color)
    }
}
