package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;

/**
 * Stand-in for TapTap login, which is a sign-in service: nobody is signed in until currentAccount is
 * set, and loginWithScopes only keeps its callback; whoever drives a run signs in through both.
 */
public class TapTapLogin {
    public static TapTapAccount currentAccount;
    public static TapTapCallback<TapTapAccount> loginCallback;

    public static TapTapAccount getCurrentTapAccount() {
        return currentAccount;
    }

    public static void loginWithScopes(Activity activity, String[] scopes,
            TapTapCallback<TapTapAccount> callback) {
        loginCallback = callback;
    }
}
