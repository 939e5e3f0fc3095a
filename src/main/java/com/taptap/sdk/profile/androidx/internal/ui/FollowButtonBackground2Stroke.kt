/*
 * Configures a KStroke with a width of 1f through toPx and the common gray color resource.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.taptap.sdk.common.R
import com.taptap.sdk.components.androidx.kdrawable.stroke.KStroke
import com.taptap.sdk.kit.internal.extensions.toPx

internal class FollowButtonBackground2Stroke(
    private val context: Context
): (KStroke) -> Unit {
    override fun invoke(stroke: KStroke) {
        stroke.width = 1f.toPx()
        // ContextCompat.getColor reads the resource through the held Context, so the result
        // follows that Context's configuration and theme.
        stroke.color = ContextCompat.getColor(context, R.color.tap_sdk_common_gray_01)
    }
}
