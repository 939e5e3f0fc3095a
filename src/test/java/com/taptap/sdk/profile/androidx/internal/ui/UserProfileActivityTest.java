/*
 * Robolectric tests of UserProfileActivity: each builds the activity from an intent and checks its
 * views or whether it finishes. open makes that intent with createIntent from a fixed id and name
 * plus the given FollowState, and waitOneSecond advances the paused main looper so delayed posts
 * run. The tests cover the delayed close button in each orientation, closing on a touch outside
 * the fragment container, an intent without arguments, and the follow button in every state.
 */
package com.taptap.sdk.profile.androidx.internal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taptap.sdk.common.R;
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable;
import com.taptap.sdk.core.TapTapSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowGradientDrawable;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    /**
     * Runs before each test, so TapTapKit holds the application context before any activity is
     * built.
     */
    @Before
    public void initSdk() {
        TapTapSdk.init(RuntimeEnvironment.getApplication(), null, null);
    }

    private static UserProfileActivity open(FollowState state) {
        Intent intent = UserProfileActivity.Companion.createIntent(
                new UserProfileDialogArguments("o1", "Wang", state));
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    }

    private static void waitOneSecond() {
        // Runs every main-looper task due within the next second; the close buttons turn VISIBLE
        // only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsTheProfileThenThePortraitCloseButton() {
        UserProfileActivity activity = open(FollowState.NOT_FOLLOWED);
        assertEquals("Wang", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());
        View portraitClose = activity.findViewById(R.id.profile_portrait_close);
        assertEquals(View.INVISIBLE, portraitClose.getVisibility());

        waitOneSecond();
        assertEquals(View.VISIBLE, portraitClose.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.profile_landscape_close).getVisibility());
        portraitClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheLandscapeCloseButton() {
        UserProfileActivity activity = open(FollowState.FOLLOWED);
        waitOneSecond();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.profile_portrait_close).getVisibility());
        View landscapeClose = activity.findViewById(R.id.profile_landscape_close);
        assertEquals(View.VISIBLE, landscapeClose.getVisibility());
        landscapeClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchOutsideTheContainerCloses() {
        UserProfileActivity activity = open(FollowState.MUTUAL);
        // The content sits 100 px below the window's top, as under a status bar.
        activity.findViewById(android.R.id.content).setPadding(0, 100, 0, 0);
        // Lets layout run after setPadding, so the location and height read below include the 100
        // px offset.
        shadowOf(Looper.getMainLooper()).idle();
        View container = activity.findViewById(R.id.profile_fragment_container);
        int[] inWindow = new int[2];
        container.getLocationInWindow(inWindow);
        // 5 px above the container's bottom, in window coordinates: a container at y=100 and 600
        // px high gives y=695, inside it.
        float nearBottom = inWindow[1] + container.getHeight() - 5;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, inWindow[0] + 5, nearBottom, 0));
        assertFalse(activity.isFinishing());
        // 5 px above the container's top (y=95 for a container at y=100); only this touch, outside
        // the container, finishes the activity.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, inWindow[1] - 5, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithoutArgumentsAndNoFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.profile_fragment_container));
    }

    @Test
    public void followButtonShowsEachState() {
        int blue = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.tap_sdk_common_primary_tap_blue);
        int gray = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.tap_sdk_common_gray_01);
        // Indexed by ordinal, so these labels must follow the order of FollowState's constants.
        String[] words = {"Follow", "Following", "Mutual"};
        for (FollowState state : FollowState.values()) {
            TextView button = open(state).findViewById(R.id.profile_follow_button);
            assertEquals(words[state.ordinal()], button.getText().toString());
            KGradientDrawable background = (KGradientDrawable) button.getBackground();
            // 18 dp in pixels: at density 2 the radius must be 36.
            assertEquals(18 * button.getResources().getDisplayMetrics().density, background.getCornerRadius(), 0.01f);
            ShadowGradientDrawable shadow = shadowOf((GradientDrawable) background);
            if (state == FollowState.NOT_FOLLOWED) {
                // getLastSetColor is the int last given to setColor: a blue fill and no stroke.
                assertEquals(blue, shadow.getLastSetColor());
                assertEquals(0, shadow.getStrokeWidth());
            } else {
                // The other states set no fill, so getColor() is null, and draw a gray outline of
                // 1 dp rounded to whole pixels: density 1.5 gives 2 px.
                assertNull(background.getColor());
                assertEquals(Math.round(button.getResources().getDisplayMetrics().density), shadow.getStrokeWidth());
                assertEquals(gray, shadow.getStrokeColor());
            }
        }
    }
}
