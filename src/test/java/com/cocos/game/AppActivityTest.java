/*
 * Checks AppActivity's static helpers as the game's JS calls them, on the activity that
 * GameTestBase starts: the launch image, two TapTap page openers, the group link, URL opening,
 * network status, ad cache clearing and the channel flag. Robolectric shadows supply the package
 * manager, the connectivity state and the started intents that each test inspects.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taptap.sdk.moment.TapTapMoment;
import com.taptap.sdk.review.TapTapReview;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

public class AppActivityTest extends GameTestBase {

    @Test
    public void launchImageShowsUntilHiddenAndVersionIsRead() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The launch image is taken as the last child of the content view, so it must be added
        // after the game's own view.
        ImageView launch = (ImageView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, launch.getVisibility());
        assertEquals(R.drawable.a, shadowOf(launch.getDrawable()).getCreatedFromResId());

        AppActivity.setLaunchBgVisible(false);
        assertEquals(View.INVISIBLE, launch.getVisibility());
        // Hiding sets INVISIBLE at once, while removal from the parent comes later through the
        // main looper, hence the wait.
        idleUntil(() -> launch.getParent() == null);

        assertEquals("1.0.0", AppActivity.getVersionCode());
    }

    @Test
    public void reviewAndCommunityReachTheirPages() {
        AppActivity.goTapOpenReview();
        AppActivity.goTapCommunity();
        // Each opener is checked by exactly one log line under the SDK class's TAG.
        assertEquals(1, logs(TapTapReview.TAG).size());
        assertEquals(1, logs(TapTapMoment.TAG).size());
    }

    @Test
    public void qqGroupOpensOnlyWithQq() {
        // Without the app package installed, nothing is started; installing just that package
        // turns the same call to true.
        assertFalse(AppActivity.openQqQun(true));
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        assertTrue(AppActivity.openQqQun(true));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Only the scheme and path prefix are checked, not the url value.
        assertTrue(intent.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
    }

    @Test
    public void openUrlStartsAView() {
        AppActivity.openURL("https://example.com/privacy");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy", intent.getDataString());
    }

    @Test
    public void networkStatusFollowsTheConnection() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Changing the active network between calls shows that AppActivity asks
        // ConnectivityManager each time instead of caching the status.
        shadowOf(manager).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
        assertEquals("wifi", AppActivity.getNetworkStatus());
        assertTrue(AppActivity.isNetworkAvailable());

        shadowOf(manager).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE));
        assertEquals("mobile", AppActivity.getNetworkStatus());

        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("", AppActivity.getNetworkStatus());
        assertFalse(AppActivity.isNetworkAvailable());
    }

    @Test
    public void clearAdCacheRemovesTheCacheDirs() throws Exception {
        File cacheDir = activity.getCacheDir();
        File cached = new File(cacheDir, "ads/video.mp4");
        // Both steps must succeed, so a file that was never created cannot make the test pass.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        AppActivity.clearAdCache();
        // The cache dir itself is gone, not only the ads folder inside it.
        assertFalse(cacheDir.exists());
    }

    @Test
    public void channelDecidesGm() {
        assertEquals("taptap", AppActivity.getChannelName());
        assertEquals("0", AppActivity.getIsGM());
        // The flag follows the metadata read on each call: taptap gives "0", and switching the
        // channel to gm gives "1".
        setChannel(activity, "gm");
        assertEquals("1", AppActivity.getIsGM());
    }

    static void setChannel(Context context, String channel) {
        // Edits the metaData that the shadow package manager serves for this package, so later
        // reads by AppActivity see the new channel.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_NAME", channel);
    }

    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }
}
