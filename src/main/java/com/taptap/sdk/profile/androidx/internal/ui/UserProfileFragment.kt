/*
 * Shows one user's name and a follow button whose background shape and label depend on
 * FollowState. newInstance stores the arguments as JSON in the fragment's Bundle, which Android
 * keeps when it recreates the fragment. onCreateView decodes them each time it builds the view.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable
import com.taptap.sdk.profile.androidx.R
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Shows the user's name and the follow state, on a button drawn by one of the follow button shapes.
 */
internal class UserProfileFragment : Fragment() {

    companion object {
        private const val ARG_ARGUMENTS = "arguments"

        fun newInstance(arguments: UserProfileDialogArguments): UserProfileFragment {
            return UserProfileFragment().apply {
                this.arguments = Bundle().apply {
                    putString(ARG_ARGUMENTS, Json.encodeToString(arguments))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_user_profile, container, false)
        // requireArguments throws when the fragment was created without newInstance's Bundle, so
        // the view cannot be built without arguments.
        val profile = Json.decodeFromString<UserProfileDialogArguments>(
            requireArguments().getString(ARG_ARGUMENTS).orEmpty()
        )
        ViewCompat.requireViewById<TextView>(view, R.id.profile_name).text = profile.name
        val context = requireContext()
        // The when is exhaustive over FollowState, so a new constant does not compile until it
        // gets a shape and label here.
        val (shape, word) = when (profile.followState) {
            FollowState.NOT_FOLLOWED -> FollowButtonBackground3Shape(context) to R.string.tap_sdk_profile_follow
            FollowState.FOLLOWED -> FollowButtonBackground1Shape(context) to R.string.tap_sdk_profile_following
            FollowState.MUTUAL -> FollowButtonBackground2Shape(context) to R.string.tap_sdk_profile_mutual
        }
        ViewCompat.requireViewById<TextView>(view, R.id.profile_follow_button).apply {
            // apply(shape) runs the shape as a block on a fresh KGradientDrawable, so every view
            // gets its own drawable instead of sharing one.
            background = KGradientDrawable().apply(shape)
            setText(word)
        }
        return view
    }
}
