/*
 * Sets a KCorners radius to 18f passed through toPx; a single stateless instance serves every
 * caller.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import com.taptap.sdk.components.androidx.kdrawable.corners.KCorners
import com.taptap.sdk.kit.internal.extensions.toPx

internal object FollowButtonBackground2Corners: (KCorners) -> Unit {
    override fun invoke(corners: KCorners) {
        corners.radius = 18f.toPx()
    }
}
