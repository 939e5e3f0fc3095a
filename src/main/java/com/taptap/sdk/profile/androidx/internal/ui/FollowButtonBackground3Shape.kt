/*
 * Configures a KGradientDrawable as a solid fill in the common primary blue with an 18f corner
 * radius, and sets no stroke.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.taptap.sdk.common.R
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable

internal class FollowButtonBackground3Shape(
    private val context: Context
): (KGradientDrawable) -> Unit {
    override fun invoke(shapeDrawable: KGradientDrawable) {
        with(shapeDrawable) {
            // The color is looked up from the held Context on every invocation rather than once at
            // construction.
            setSolidColor(ContextCompat.getColor(context, R.color.tap_sdk_common_primary_tap_blue))
            corners(FollowButtonBackground3Corners)
        }
    }
}
