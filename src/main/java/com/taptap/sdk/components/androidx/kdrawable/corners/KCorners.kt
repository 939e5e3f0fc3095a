/*
 * Holds the radius that a corners block sets; left at 0f, the corners stay square.
 */
package com.taptap.sdk.components.androidx.kdrawable.corners

/**
 * A drawable's corner radius in pixels.
 */
class KCorners {
    var radius: Float = 0f
}
