package com.taptap.sdk.leaderboard.ui;

import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments;

import kotlin.i0_2;

import l2.d_2;

@i0_2(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/taptap/sdk/leaderboard/ui/ILeaderboardFactory;", "", "createLeaderboardDialog", "Lcom/taptap/sdk/leaderboard/ui/ILeaderboardDialogFragment;", "arguments", "Lcom/taptap/sdk/leaderboard/data/model/LeaderboardDialogArguments;", "tap-leaderboard_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface ILeaderboardFactory { 
   @d_2 ILeaderboardDialogFragment createLeaderboardDialog(@d_2 LeaderboardDialogArguments arguments);
}
