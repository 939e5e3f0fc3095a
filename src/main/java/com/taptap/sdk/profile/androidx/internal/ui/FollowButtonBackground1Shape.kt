/*
 * Configures a KGradientDrawable with an outline and rounded corners by handing it the matching
 * background-1 stroke and corners configurators.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable

internal class FollowButtonBackground1Shape(
    private val context: Context,
) : (KGradientDrawable) -> Unit {

    override fun invoke(shapeDrawable: KGradientDrawable) {
        with(shapeDrawable) {
            // A new stroke configurator is built on each invocation so it resolves its color from
            // this Context.
            stroke(FollowButtonBackground1Stroke(context))
            corners(FollowButtonBackground1Corners)
        }
    }

}
