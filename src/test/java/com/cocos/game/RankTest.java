/*
 * Drives RankActivity through AppActivity's static calls and checks the scripts it sends to JS and
 * the board-open log lines.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.taptap.sdk.leaderboard.TapTapLeaderboard;

import org.junit.Test;

public class RankTest extends GameTestBase {

    private static String lastJs() {
        return js().get(js().size() - 1);
    }

    @Test
    public void scoresComeBackRankedFromBothBoards() {
        AppActivity.startSdk();
        signIn("o1", "Wang");
        AppActivity.setRankScore(10, 3);
        // openAllRank(25) comes after a level of 10 was set, and the later list shows the first
        // player at 25.
        AppActivity.openAllRank(25);
        AppActivity.openStudyRank(2);
        signIn("o2", "Li");
        AppActivity.setRankScore(30, 1);
        assertEquals(
                "open leaderboard YOUR_LEVEL_LEADERBOARD_ID,open leaderboard YOUR_STUDY_LEADERBOARD_ID",
                String.join(",", logs(TapTapLeaderboard.TAG)));

        AppActivity.getRankScore(0);
        // Highest first: 30 ranks 1 and 25 ranks 2, with fields in the order rank, name, score.
        assertEquals("window.sdk_ctr.onRankScoreCallFunc([{\"rank\":1,\"name\":\"Li\",\"score\":30},"
                + "{\"rank\":2,\"name\":\"Wang\",\"score\":25}]);", lastJs());
        AppActivity.getUserRandkScore(1);
        // The current player is o2, whose study score of 1 is below the first player's, hence rank
        // 2.
        assertEquals("window.sdk_ctr.onUserRankScoreCallFunc({\"rank\":2,\"score\":1});", lastJs());
    }

    @Test
    public void nobodySignedInGetsNoScores() {
        // With no one signed in, the replies are [] and rank -1 with score 0, the same ones
        // RankActivity sends on a failed load.
        AppActivity.getRankScore(1);
        assertEquals("window.sdk_ctr.onRankScoreCallFunc([]);", lastJs());
        AppActivity.getUserRandkScore(0);
        assertEquals("window.sdk_ctr.onUserRankScoreCallFunc({\"rank\":-1,\"score\":0});", lastJs());
    }

    @Test
    public void playerWithoutScoreHasRankMinusOne() {
        signIn("o1", "Wang");
        AppActivity.getUserRandkScore(0);
        assertEquals("window.sdk_ctr.onUserRankScoreCallFunc({\"rank\":-1,\"score\":0});", lastJs());
    }

    @Test
    public void destroyingTheTaskRootDropsTheRankActivity() {
        AppActivity.startSdk();
        controller.pause().stop().destroy();
        AppActivity.openStudyRank(2);
        assertFalse(logs(TapTapLeaderboard.TAG).contains("open leaderboard YOUR_STUDY_LEADERBOARD_ID"));
    }
}
