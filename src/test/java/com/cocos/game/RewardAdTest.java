/*
 * Checks what AppActivity's reward ad sends through onRewardCallFunc: "1" at once outside the gm
 * channel, and on gm a reply only after the ad SDK initializes and an ad ends. The tests act as
 * the ad SDK by calling the listeners that AppActivity registered in its static fields.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.tapsdk.tapad.group.DirichletAdNative;
import com.tapsdk.tapad.group.DirichletAdNative.RewardVideoAutoAdListener;
import com.tapsdk.tapad.group.DirichletSdk;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class RewardAdTest extends GameTestBase {

    private static List<String> rewards() {
        // Keeps each onRewardCallFunc script's quoted argument, oldest first, e.g.
        // onRewardCallFunc('fail'); gives fail.
        return js().stream().filter(script -> script.startsWith("window.sdk_ctr.onRewardCallFunc("))
                .map(script -> script.replaceAll(".*\\('(.*)'\\);", "$1")).collect(Collectors.toList());
    }

    private void initGmAds() {
        AppActivityTest.setChannel(activity, "gm");
        AppActivity.initAdSdk();
        DirichletSdk.initListener.onInitSuccess();
    }

    @Test
    public void otherChannelsRewardAtOnce() {
        AppActivity.playRewardAd();
        assertEquals(Arrays.asList("1"), rewards());
        // No init listener shows that the ad SDK is never initialized outside gm.
        assertNull(DirichletSdk.initListener);
    }

    @Test
    public void firstRequestStartsInitAndAFailedInitIsRetried() {
        AppActivityTest.setChannel(activity, "gm");
        AppActivity.playRewardAd();
        DirichletSdk.InitListener first = DirichletSdk.initListener;
        assertNotNull(first);
        AppActivity.playRewardAd();
        // A request during a pending init reuses it and registers no new listener.
        assertEquals(first, DirichletSdk.initListener);

        first.onInitFail(1, "no network");
        AppActivity.playRewardAd();
        // A failed init is retried by the next request with a new listener; every request before
        // success answers notAdReady.
        assertNotSame(first, DirichletSdk.initListener);
        assertEquals(Arrays.asList("notAdReady", "notAdReady", "notAdReady"), rewards());
    }

    @Test
    public void verifiedCloseRewardsAndAShowingAdBlocksAnother() {
        initGmAds();
        AppActivity.playRewardAd();
        RewardVideoAutoAdListener ad = DirichletAdNative.rewardVideoListener;
        // A request while an ad is showing answers notAdReady, and the first ad still delivers its
        // reward.
        AppActivity.playRewardAd();
        ad.onRewardVerify(true, 1, "广告奖励", 0, "");
        ad.onAdClose();
        assertEquals(Arrays.asList("notAdReady", "1"), rewards());
    }

    @Test
    public void unverifiedCloseOrErrorFailsOnce() {
        initGmAds();
        AppActivity.playRewardAd();
        DirichletAdNative.rewardVideoListener.onAdClose();
        AppActivity.playRewardAd();
        DirichletAdNative.rewardVideoListener.onError(3, "load failed");
        DirichletAdNative.rewardVideoListener.onAdClose();
        // A close without a verified reward, and an error followed by a close, each send fail
        // exactly once.
        assertEquals(Arrays.asList("fail", "fail"), rewards());
    }

    @Test
    public void nothingIsSentAfterDestroy() {
        initGmAds();
        AppActivity.playRewardAd();
        controller.pause().stop().destroy();
        DirichletAdNative.rewardVideoListener.onRewardVerify(true, 1, "广告奖励", 0, "");
        DirichletAdNative.rewardVideoListener.onAdClose();
        // Once the activity is destroyed, even a verified reward and close send nothing.
        assertEquals(Arrays.asList(), rewards());
    }
}
