/*
 * Inflates activity_user_profile once and looks up its fragment container and two close views, so
 * callers use fields instead of findViewById. The root must be a FrameLayout, or the cast in
 * inflate throws ClassCastException.
 */
package com.taptap.sdk.profile.androidx.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taptap.sdk.profile.androidx.R;

/**
 * Binding of layout activity_user_profile: its root and the views that UserProfileActivity uses.
 */
public final class ActivityUserProfileBinding {
    private final FrameLayout rootView;

    public final FrameLayout profileFragmentContainer;

    public final TextView profileLandscapeClose;

    public final TextView profilePortraitClose;

    private ActivityUserProfileBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.profileFragmentContainer = rootView.findViewById(R.id.profile_fragment_container);
        this.profileLandscapeClose = rootView.findViewById(R.id.profile_landscape_close);
        this.profilePortraitClose = rootView.findViewById(R.id.profile_portrait_close);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must add getRoot() itself, e.g. with
        // setContentView.
        return new ActivityUserProfileBinding(
                (FrameLayout) inflater.inflate(R.layout.activity_user_profile, null, false));
    }
}
