package com.tapsdk.tapad.group;

/**
 * Stand-in for the Dirichlet ad SDK's privacy controller: what the app lets the SDK use.
 */
public interface DirichletAdCustomController {
    boolean alist();

    boolean isCanUseWifiState();

    boolean isCanUsePhoneState();

    boolean isCanUseLocation();

    boolean isCanUseWriteExternal();

    boolean isCanUseAndroidId();
}
