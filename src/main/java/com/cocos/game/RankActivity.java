/*
 * Submits the player's level and study numbers to two TapTap leaderboards, opens their boards, and
 * loads rankings back for the game's JS. One lazily created instance holds the activity given by
 * initRank; only openStudyRank depends on it, while openAllRank uses the activity it is passed.
 * Every load callback path, whether success, cancel or failure, sends exactly one reply through
 * sendToJS, using [] or rank -1 when there is no data. Submits are not awaited, and their outcome
 * is only logged.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.leaderboard.TapTapLeaderboard;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's bridge to the TapTap leaderboards: the level board and the study (classmates) board.
 * Not an Android Activity; AppActivity hands it the activity that opens the boards. Results reach JS
 * through window.sdk_ctr, posted to the game thread like AppActivity's.
 */
public class RankActivity {

    private static final String TAG = "RankActivity";

    private static final String LEVEL_LEADERBOARD_ID = "YOUR_LEVEL_LEADERBOARD_ID"; // 等级排行榜
    private static final String STUDY_LEADERBOARD_ID = "YOUR_STUDY_LEADERBOARD_ID"; // 同学排行榜
    /**
     * The count passed to loadLeaderboardScores; getRankScore forwards whatever list comes back
     * without trimming it.
     */
    private static final int TOP_SCORE_COUNT = 50;

    /**
     * Created by the first getRankActivity call and then kept; desCallBack clears only its
     * activity, so later calls get the same instance.
     */
    private static RankActivity rankActivity;

    // The activity kept by initRank; desCallBack drops it.
    private Activity activity;

    public static RankActivity getRankActivity() {
        if (rankActivity == null) {
            rankActivity = new RankActivity();
        }
        return rankActivity;
    }

    public void initRank(Activity activity) {
        this.activity = activity;
    }

    // 提交等级后打开等级排行榜
    public void openAllRank(Activity activity, float playerMaxLevel) {
        // openLeaderboard is called as soon as submitScore returns, without waiting for its
        // callback, so the board may open before the new score is recorded.
        submitScore(LEVEL_LEADERBOARD_ID, playerMaxLevel);
        // Uses the activity argument, not the kept field, so this works before initRank and after
        // desCallBack.
        TapTapLeaderboard.openLeaderboard(activity, LEVEL_LEADERBOARD_ID);
    }

    // 提交人数后打开同学排行榜; nothing opens without the activity that initRank kept.
    public void openStudyRank(float playerNumber) {
        // The score is submitted even with no kept activity; only the opening is skipped.
        submitScore(STUDY_LEADERBOARD_ID, playerNumber);
        if (activity != null) {
            TapTapLeaderboard.openLeaderboard(activity, STUDY_LEADERBOARD_ID);
        }
    }

    public void setRankScore(float level, float number) {
        // Two independent submits; a failure on the level board is only logged and does not stop
        // the study submit.
        submitScore(LEVEL_LEADERBOARD_ID, level);
        submitScore(STUDY_LEADERBOARD_ID, number);
    }

    // value 0 is the level board, any other the study board. JS gets [{rank,name,score}], highest
    // first; a failed load sends [].
    public void getRankScore(float value) {
        TapTapLeaderboard.loadLeaderboardScores(leaderboardOf(value), TOP_SCORE_COUNT,
                new TapTapCallback<List<TapTapLeaderboard.Score>>() {
                    @Override
                    public void onSuccess(List<TapTapLeaderboard.Score> scores) {
                        List<JSONObject> items = new ArrayList<>();
                        for (TapTapLeaderboard.Score score : scores) {
                            // LinkedHashMap keeps insertion order, so each object prints as rank,
                            // name, score in that order, which RankTest compares as exact text.
                            Map<String, Object> item = new LinkedHashMap<>();
                            item.put("rank", score.rank);
                            item.put("name", score.name);
                            item.put("score", score.score);
                            items.add(new JSONObject(item));
                        }
                        // With two scores this yields e.g.
                        // [{"rank":1,"name":"A","score":30},{"rank":2,"name":"B","score":25}],
                        // inserted into the call unquoted.
                        sendToJS("onRankScoreCallFunc", new JSONArray(items).toString());
                    }

                    @Override
                    public void onCancel() {
                        sendToJS("onRankScoreCallFunc", "[]");
                    }

                    @Override
                    public void onFail(@NonNull TapTapException exception) {
                        Log.e(TAG, "getRankScore: " + exception.getMessage());
                        sendToJS("onRankScoreCallFunc", "[]");
                    }
                });
    }

    // JS gets {rank,score} of the signed-in player; rank is -1 when the player has no score or the
    // load fails.
    public void getUserRandkScore(float value) {
        TapTapLeaderboard.loadCurrentPlayerScore(leaderboardOf(value),
                new TapTapCallback<TapTapLeaderboard.Score>() {
                    @Override
                    public void onSuccess(TapTapLeaderboard.Score score) {
                        if (score == null) {
                            // A missing entry and a failure both send rank -1 with score 0, so JS
                            // must test rank rather than score to tell no entry from a real score
                            // of 0.
                            sendUserScore(-1, 0);
                        } else {
                            sendUserScore(score.rank, score.score);
                        }
                    }

                    @Override
                    public void onCancel() {
                        sendUserScore(-1, 0);
                    }

                    @Override
                    public void onFail(@NonNull TapTapException exception) {
                        Log.e(TAG, "getUserRandkScore: " + exception.getMessage());
                        sendUserScore(-1, 0);
                    }
                });
    }

    /**
     * Afterwards openStudyRank still submits but opens nothing until initRank is called again.
     */
    public void desCallBack() {
        activity = null;
    }

    private static String leaderboardOf(float value) {
        // Only exact zero picks the level board; -0f also counts since -0f == 0 is true, while
        // 0.5f or NaN pick the study board.
        return value == 0 ? LEVEL_LEADERBOARD_ID : STUDY_LEADERBOARD_ID;
    }

    private static void submitScore(String leaderboardId, float score) {
        // The (long) cast truncates toward zero: 25.9f becomes 25 and -1.5f becomes -1; NaN
        // becomes 0, and values beyond the long range clamp to its limits.
        TapTapLeaderboard.submitScore(leaderboardId, (long) score, new TapTapCallback<Long>() {
            @Override
            public void onSuccess(Long best) {
                Log.d(TAG, "submitScore " + leaderboardId + ": best " + best);
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "submitScore " + leaderboardId + " cancelled");
            }

            @Override
            public void onFail(@NonNull TapTapException exception) {
                Log.e(TAG, "submitScore " + leaderboardId + ": " + exception.getMessage());
            }
        });
    }

    private static void sendUserScore(int rank, long score) {
        Map<String, Object> item = new LinkedHashMap<>();
        // LinkedHashMap keeps rank before score, e.g. rank 2 and score 1 print as
        // {"rank":2,"score":1}.
        item.put("rank", rank);
        item.put("score", score);
        sendToJS("onUserRankScoreCallFunc", new JSONObject(item).toString());
    }

    // The JSON is passed as a JS literal, not inside quotes.
    private static void sendToJS(String function, String json) {
        // runOnGameThread hands the evaluation to the game thread, so SDK callbacks arriving on
        // any thread reach JS there.
        CocosHelper.runOnGameThread(new Runnable() {
            public void run() {
                CocosJavascriptJavaBridge.evalString("window.sdk_ctr." + function + "(" + json + ");");
            }
        });
    }
}
