package com.taptap.sdk.leaderboard.ui;

/**
 * The leaderboard dialog that an ILeaderboardFactory creates.
 */
public interface ILeaderboardDialogFragment {
}
