package com.taptap.sdk.leaderboard.data.model;

/**
 * What an ILeaderboardFactory is given to create a leaderboard dialog.
 */
public class LeaderboardDialogArguments {
}
