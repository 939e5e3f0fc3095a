/*
 * Common base for the game's Robolectric tests. Before each test it clears the static fields the
 * SDK classes keep, then builds AppActivity with setup(), which takes it through create, start and
 * resume; after each test it tears the activity down if it is still alive. Scripts sent to JS and
 * SDK calls are read back from log lines by tag.
 */
package com.cocos.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.tapsdk.tapad.group.DirichletAdNative;
import com.tapsdk.tapad.group.DirichletSdk;
import com.taptap.sdk.cloudsave.TapTapCloudSave;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.leaderboard.TapTapLeaderboard;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Starts AppActivity as the program does, with the stand-ins emptied, and reads what JS got. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame() {
        // These fields are static, so values from a previous test in the same JVM would carry over
        // without this reset.
        TapTapLogin.currentAccount = null;
        TapTapLogin.loginCallback = null;
        TapTapCompliance.complianceCallback = null;
        TapTapCloudSave.archives.clear();
        TapTapLeaderboard.boards.clear();
        DirichletSdk.initListener = null;
        DirichletAdNative.rewardVideoListener = null;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void endGame() {
        // Some tests destroy the activity themselves, so teardown runs only when it is still
        // alive.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected static TapTapAccount signIn(String openId, String name) {
        // The second field is built as union- plus openId, e.g. o1 gives union-o1, which LoginTest
        // expects back as the startup user id.
        TapTapLogin.currentAccount = new TapTapAccount(openId, "union-" + openId, name, "avatar", "token");
        return TapTapLogin.currentAccount;
    }

    /** The scripts handed to the game's JS, oldest first. */
    protected static List<String> js() {
        return ShadowLog.getLogsForTag(CocosJavascriptJavaBridge.TAG).stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Runs the main looper until condition holds, for work that other threads post to it. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // Gives up after 5 seconds of wall time; each pass sleeps 10 ms so other threads can
            // post, then runs whatever reached the main looper.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
