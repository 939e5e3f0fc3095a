package com.taptap.sdk.leaderboard;

import android.app.Activity;
import android.util.Log;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TapTap leaderboard service, working in memory: each board keeps the best score
 * of each signed-in player, and loads rank them highest first. Without a signed-in TapTapAccount
 * each score call answers onFail. Opening a board only logs it.
 */
public class TapTapLeaderboard {
    public static final String TAG = "TapTapLeaderboard";

    /** Leaderboard id to the players' best scores, by open id. */
    public static final Map<String, Map<String, Score>> boards = new HashMap<>();

    public static void openLeaderboard(Activity activity, String leaderboardId) {
        Log.i(TAG, "open leaderboard " + leaderboardId);
    }

    public static synchronized void submitScore(String leaderboardId, long score,
            TapTapCallback<Long> callback) {
        TapTapAccount account = signedIn(callback);
        if (account == null) {
            return;
        }
        Map<String, Score> board = boards.computeIfAbsent(leaderboardId, id -> new HashMap<>());
        Score best = board.get(account.getOpenId());
        if (best == null || score > best.score) {
            best = new Score(0, account.getName(), score);
            board.put(account.getOpenId(), best);
        }
        callback.onSuccess(best.score);
    }

    public static synchronized void loadLeaderboardScores(String leaderboardId, int maxCount,
            TapTapCallback<List<Score>> callback) {
        if (signedIn(callback) == null) {
            return;
        }
        List<Score> scores = new ArrayList<>();
        for (Map.Entry<String, Score> entry : ranked(leaderboardId)) {
            if (scores.size() == maxCount) {
                break;
            }
            scores.add(new Score(scores.size() + 1, entry.getValue().name, entry.getValue().score));
        }
        callback.onSuccess(scores);
    }

    /** Answers null when the player has no score on the board. */
    public static synchronized void loadCurrentPlayerScore(String leaderboardId,
            TapTapCallback<Score> callback) {
        TapTapAccount account = signedIn(callback);
        if (account == null) {
            return;
        }
        List<Map.Entry<String, Score>> ranked = ranked(leaderboardId);
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getKey().equals(account.getOpenId())) {
                Score best = ranked.get(i).getValue();
                callback.onSuccess(new Score(i + 1, best.name, best.score));
                return;
            }
        }
        callback.onSuccess(null);
    }

    /** The signed-in account; without one, callback gets onFail and the answer is null. */
    private static TapTapAccount signedIn(TapTapCallback<?> callback) {
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        if (account == null) {
            callback.onFail(new TapTapException("not signed in"));
        }
        return account;
    }

    private static List<Map.Entry<String, Score>> ranked(String leaderboardId) {
        List<Map.Entry<String, Score>> ranked =
                new ArrayList<>(boards.getOrDefault(leaderboardId, new HashMap<>()).entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue().score, a.getValue().score));
        return ranked;
    }

    public static class Score {
        public final int rank;
        public final String name;
        public final long score;

        public Score(int rank, String name, long score) {
            this.rank = rank;
            this.name = name;
            this.score = score;
        }
    }
}
