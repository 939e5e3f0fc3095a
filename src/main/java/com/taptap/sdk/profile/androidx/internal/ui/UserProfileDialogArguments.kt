/*
 * Encoded as JSON so UserProfileFragment can carry it in a Bundle; followState is written by
 * constant name, so renaming a constant breaks decoding.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import kotlinx.serialization.Serializable

/**
 * The user whose profile is shown, and whether the player and that user follow each other.
 */
@Serializable
internal class UserProfileDialogArguments(
    val openId: String,
    val name: String,
    val followState: FollowState,
)

internal enum class FollowState {
    NOT_FOLLOWED,
    FOLLOWED,
    MUTUAL,
}
