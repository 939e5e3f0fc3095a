package com.tapsdk.tapad.group;

import android.app.Activity;

/**
 * Stand-in for the Dirichlet ad SDK's ad loader. Showing an ad only keeps the listener;
 * whoever drives a run plays the ad through rewardVideoListener.
 */
public class DirichletAdNative {
    public static RewardVideoAutoAdListener rewardVideoListener;

    public void showRewardVideoAutoAd(DirichletAdRequest request, Activity activity,
            RewardVideoAutoAdListener listener) {
        rewardVideoListener = listener;
    }

    public interface RewardVideoAutoAdListener {
        void onAdShow();

        void onRewardVerify(boolean verified, int amount, String name, int code, String message);

        void onAdClose();

        void onAdClick();

        void onError(int code, String message);
    }
}
