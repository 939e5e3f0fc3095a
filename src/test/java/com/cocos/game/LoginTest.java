/*
 * Checks AppActivity's start and sign-in flow through the scripts it sends to window.sdk_ctr: the
 * start reply, login codes from compliance results and failed logins, and setNUserInfo for a
 * signed-in account.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.kit.internal.TapTapKit;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.leaderboard.TapTapLeaderboard;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import org.junit.Test;

import java.util.Collections;

public class LoginTest extends GameTestBase {

    @Test
    public void startSdkAnswersJsAndRegistersComplianceAndRank() {
        AppActivity.startSdk();
        assertEquals(activity.getApplicationContext(), TapTapKit.INSTANCE.getContext());
        assertTrue(js().contains("window.sdk_ctr.startSdkCallFunc('1');"));

        // The study board opening shows that startSdk already gave RankActivity its activity.
        AppActivity.openStudyRank(3);
        assertTrue(logs(TapTapLeaderboard.TAG).contains("open leaderboard YOUR_STUDY_LEADERBOARD_ID"));

        // The compliance code reaches JS unchanged as the login result string.
        TapTapCompliance.complianceCallback.onComplianceResult(500, Collections.emptyMap());
        assertTrue(js().contains("window.sdk_ctr.loginTapSdkCallFunc('500');"));
    }

    @Test
    public void signedInAccountGoesStraightToCompliance() throws Exception {
        // A quote, a backslash and a star in the values show that ' and \ are escaped in the
        // quoted JS string while * is not, though * also separates the fields.
        TapTapLogin.currentAccount = new TapTapAccount("open*1", "union'1", "Li\\Ming", "a.png", "tok");
        AppActivity.loginTapSdk();

        assertEquals("union'1", TapTapCompliance.startupUserId);
        assertEquals("window.sdk_ctr.setNUserInfo('YOUR_TAPTAP_CLIENT_ID*union\\'1*a.png*tok*Li\\\\Ming*open*1');",
                js().get(js().size() - 1));
    }

    @Test
    public void loginCallbackSignsInOrAnswers9999() throws Exception {
        AppActivity.loginTapSdk();
        TapTapLogin.loginCallback.onCancel();
        TapTapLogin.loginCallback.onFail(new TapTapException("network"));
        // Cancel and failure each send 9999 once, and nothing else reaches JS before sign-in.
        assertEquals(Collections.nCopies(2, "window.sdk_ctr.loginTapSdkCallFunc('9999');"), js());

        TapTapLogin.loginCallback.onSuccess(signIn("o1", "Wang"));
        assertEquals("union-o1", TapTapCompliance.startupUserId);
        assertEquals("window.sdk_ctr.setNUserInfo('YOUR_TAPTAP_CLIENT_ID*union-o1*avatar*token*Wang*o1');",
                js().get(2));
    }
}
