/*
 * Bridges a Cocos game's script layer to Android and to the TapTap and Dirichlet SDKs. Script
 * calls the static methods, which reach the running activity through the static app field. Answers
 * go back by evaluating window.sdk_ctr functions on the game thread through
 * CocosHelper.runOnGameThread. Startup runs startSdk and then initSdk; later, loginTapSdk signs in
 * or reuses the current account, starts compliance checks, sets up cloud save and sends user info
 * to script. Static flags keep ad initialization from starting twice at once and let a shown
 * reward ad report at most one result, while cloud save stages data in a local my_save.dat file.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.tapsdk.tapad.group.DirichletAdConfig;
import com.tapsdk.tapad.group.DirichletAdCustomController;
import com.tapsdk.tapad.group.DirichletAdManager;
import com.tapsdk.tapad.group.DirichletAdNative;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.DirichletSdk;
import com.taptap.sdk.cloudsave.ArchiveData;
import com.taptap.sdk.cloudsave.ArchiveMetadata;
import com.taptap.sdk.cloudsave.TapTapCloudSave;
import com.taptap.sdk.cloudsave.internal.TapCloudSaveCallback;
import com.taptap.sdk.cloudsave.internal.TapCloudSaveRequestCallback;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.moment.TapTapMoment;
import com.taptap.sdk.review.TapTapReview;

import f1.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

public class AppActivity extends CocosActivity {

    public static final String TAG = "GameApp";

    /**
     * Passed to tapSdkOptions.setScreenOrientation in initSdk; nothing in this class changes it
     * after construction.
     */
    int screenOrientation = 0; // 横竖屏标识

    /**
     * Media identity values are handed to DirichletAdConfig in initAdSdk; the reward space ID is
     * used only by the request built in playRewardAd.
     */
    private static final long DIRICHLET_MEDIA_ID = 1109249L;
    private static final String DIRICHLET_MEDIA_NAME = "我和同学玩跑团";
    private static final String DIRICHLET_MEDIA_KEY =
            "YOUR_DIRICHLET_MEDIA_KEY";
    private static final long DIRICHLET_REWARD_SPACE_ID = 1066061L;

    /**
     * Used for TapTapSdkOptions and also sent to script as the first '*'-separated field in
     * onAntiAddictionByDanchunLogin.
     */
    private static final String STapClientID = "YOUR_TAPTAP_CLIENT_ID"; // 填写您的 Client ID
    private static final String clientToken = "YOUR_TAPTAP_CLIENT_TOKEN";
    private static final boolean BdanchunLogin = true;
    /**
     * Shared ad state. The initialization and reward callbacks change it on the UI thread through
     * runOnUiThread, while the guard checks in initAdSdk and playRewardAd read it on the caller's
     * thread.
     */
    private static DirichletAdNative dirichletAdNative;
    private static boolean isAdSdkInitializing;
    private static boolean isAdSdkInitialized;
    /**
     * isRewardAdShowing stays true from the moment a request is accepted until completeRewardAd
     * runs. isRewardCallbackSent lets only the first result of an ad through. isRewardVerified
     * remembers a successful verification until the close event.
     */
    private static boolean isRewardAdShowing;
    private static boolean isRewardCallbackSent;
    private static boolean isRewardVerified;

    /**
     * Set in onCreate and cleared in onDestroy, but only by the same instance. Static entry points
     * reach the activity through it, and initAdSdk is the only one that checks it for null first.
     */
    public static AppActivity app;

    // 初始化 TapSDK 的配置项。
    TapTapSdkOptions tapSdkOptions = new TapTapSdkOptions(STapClientID, clientToken, 0);

    boolean enableLog = true;// 是否开启日志。

    // 合规认证的配置项
    TapTapComplianceOptions tapComplianceOptions= new TapTapComplianceOptions(BdanchunLogin, false);
    // 云存档请求回调
    TapCloudSaveRequestCallback tapCloudSaveCallback;

    /**
     * Full-screen launch image laid over the game view from onCreate. setLaunchBgVisible(false)
     * removes it and sets this field to null.
     */
    private static ImageView launchBg;//启动图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // SDKWrapper receives this activity here, before any of the lifecycle forwarding methods
        // below call into it.
        SDKWrapper.shared().init(this);
        //显示启动图
        launchBg = new ImageView(this);
        launchBg.setImageResource(a_2.a_3.a);
        launchBg.setScaleType(ImageView.ScaleType.FIT_XY);
        launchBg.setRotation(0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // addContentView adds the image on top of the existing content instead of replacing it, so
        // the image covers the game view.
        addContentView(launchBg,layoutParams);

        // Must be assigned before the static helpers run, since getChannelName, used just below,
        // reads through app.
        app = this;
        initVersionCode();
        setLaunchBgVisible(true);
        System.out.println("app channel name is " + getChannelName());
        // From Android 9, separate processes of one app cannot share a WebView data directory. A
        // process whose name differs from the package name therefore gets its own suffix, and the
        // main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 9.0+
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) { // 判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
    //-----------tap登录部分start--------------------//
    //申请tap登录
    public static void loginTapSdk() throws JSONException {
        System.out.println("loginTapSdk");
        app.tapSdkLogin();
    }
    //调用登录
    private void tapSdkLogin() throws JSONException {
        // An existing TapTap account skips the login UI and goes straight to compliance, cloud
        // save and user-info setup.
        TapTapAccount tap_userinfo = TapTapLogin.getCurrentTapAccount();
        if (tap_userinfo != null) {
            //已经登录的账号请求防沉迷校验
            app.onAntiAddictionByDanchunLogin();
            return;
        }
        //未登录所有调用登录
        String[] tap_scopes = {"basic_info"};
        TapTapLogin.loginWithScopes(
                app,
                tap_scopes,
                new TapTapCallback<TapTapAccount>() {
                    @Override
                    public void onSuccess(TapTapAccount result) {
                        System.out.println("++++++++++++++++++++ sdk_clr - loginTapSdk------- 登录成功++++++++++++++");
                        //用户已经成功登录
                        AppActivity.app.onAntiAddictionByDanchunLogin();
                    }

                    @Override
                    public void onCancel() {
                        // 处理用户取消登录的事件
                        CocosHelper.runOnGameThread(
                                new Runnable() {
                                    public void run() {
                                        // Cancel and failure both send 9999 to
                                        // loginTapSdkCallFunc. The compliance callback registered
                                        // in initSdk reports its result codes to that same
                                        // function, so script receives one code for either case.
                                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');", 9999));
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFail(@NonNull TapTapException exception) {
                        // 处理错误信息
                        CocosHelper.runOnGameThread(
                                new Runnable() {
                                    public void run() {
                                        System.out.println("++++++++++登录失败++++++++++++++");
                                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');", 9999));
                                    }
                                }
                        );
                    }
                }
        );
    }

    /**
     * Reads the current account again instead of taking it from the login callback. If there is
     * none, only initTapSdkMent runs. Otherwise compliance starts under the union ID, cloud save
     * callbacks are wired, and the user info is sent to script.
     */
    private void onAntiAddictionByDanchunLogin() {
        TapTapAccount tap_userinfo = TapTapLogin.getCurrentTapAccount();
        if (tap_userinfo != null) {
            String unionID = tap_userinfo.getUnionId();
            String openID = tap_userinfo.getOpenId();
            System.out.println("++++++++++onAntiAddictionByDanchunLogin++++++++++++++ " + openID + "  ---" + tap_userinfo.getUnionId());
            //开始防沉迷
            TapTapCompliance.startup(app, unionID);

            //初始化云存档
            app.initTapCloudSave();
            // Six fields are joined with '*' in a fixed order: client ID, union ID, avatar, access
            // token, name, open ID. For example, union "u1", avatar "a.png", token "t", name "n"
            // and open ID "o1" give "<clientID>*u1*a.png*t*n*o1". A '*' inside any field adds an
            // extra separator.
            String openStr = STapClientID + '*' + tap_userinfo.getUnionId() + '*' + tap_userinfo.getAvatar() + '*' + tap_userinfo.getAccessToken()+ '*' + tap_userinfo.getName() + '*' + tap_userinfo.getOpenId();
            CocosHelper.runOnGameThread(
                    new Runnable() {
                        public void run() {
                            // escapeJs keeps a quote or backslash in the name or token from ending
                            // the single-quoted JavaScript literal early.
                            CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.setNUserInfo('%s');", escapeJs(openStr)));
                        }
                    }
            );
        }
        //初始化tapSDkmoment
        app.initTapSdkMent();
    }

    /**
     * 判断手机是否安装QQ
     *
     * @param context
     * @return
     */
    public static boolean isQQInstalled(Context context) {
        boolean installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so the
            // catch block is the not-installed path.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.tencent.mobileqq", 0);
            if (info != null) {
                installed = true;
            } else {
                installed = false;
            }
        } catch (NameNotFoundException e) {
            // 抛出找不到包名的异常则说明未安装QQ
            installed = false;
        }
        return installed;
    }

    // 开启QQ群
    private static String QQ_GROUP_KEY = "dfzCM5Je-eZsUuOei6R69DtVV50PaEyw";        // QQ群唯一标识

    /**
     * Returns true as soon as the app is found, whatever joinQQGroup then reports. false means the
     * app is missing and no intent was sent.
     */
    public static boolean openQqQun(boolean home) {
        if (!isQQInstalled(app)) return false;
        app.joinQQGroup(QQ_GROUP_KEY);
        return true;
    }

    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // startActivity throws when no installed activity handles the URI scheme; that case
        // returns false instead of crashing.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // 网络状态
    public static String getNetworkStatus() {
        // Returns "mobile", "wifi", or "" when there is no connected network or the type is
        // anything else, such as ethernet.
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String networkName = "";
        if (networkInfo != null && networkInfo.isConnected()) {
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                // 网络为移动数据连接
                // 可以使用 getSubtype() 获取更详细的网络类型，例如5G、4G、3G等
                networkName = "mobile";
            } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                // 网络为WiFi连接
                networkName = "wifi";
            }
        }
        System.out.println("networkName:" + networkName);
        return networkName;
    }


    // 打开评论
    public static void goTapOpenReview() {
        TapTapReview.openReview();
    }

    /**
     * These rank calls pass the script's float values straight to the RankActivity singleton.
     */
    public static void getRankScore(float value) {

        RankActivity.getRankActivity().getRankScore(value);
    }

    public static void getUserRandkScore(float value) {

        RankActivity.getRankActivity().getUserRandkScore(value);
    }

    public static void setRankScore(float value, float value1) {

        RankActivity.getRankActivity().setRankScore(value, value1);
    }

    public static void goTapCommunity() {
        System.out.println("++++++++++goTapCommunity++++++++++++++");
        TapTapMoment.open();
    }

    /**
     * The guards run in this order: already initialized, already in progress, then no activity.
     * Only the missing-activity case logs an error.
     */
    public static void initAdSdk() {
        if (isAdSdkInitialized) {
            Log.d(TAG, "initAdSdk: 广告SDK已经初始化过，无需重复执行");
            return;
        }

        if (isAdSdkInitializing) {
            Log.d(TAG, "initAdSdk: 广告SDK正在初始化");
            return;
        }

        if (app == null) {
            Log.e(TAG, "initAdSdk: AppActivity 尚未创建，无法初始化广告");
            return;
        }

        // Set before posting to the UI thread, so a second call that arrives before the runnable
        // executes returns early.
        isAdSdkInitializing = true;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "initAdSdk: 初始化 Dirichlet 聚合广告 SDK...");
                    DirichletSdk.putMediaGlobalSettings("personal_ads_type", "0");
                    DirichletAdConfig config = new DirichletAdConfig.Builder()
                            .withMediaId(DIRICHLET_MEDIA_ID)
                            .withMediaName(DIRICHLET_MEDIA_NAME)
                            .withMediaKey(DIRICHLET_MEDIA_KEY)
                            .enableDebug(false)
                            .withCustomController(new DirichletAdCustomController() {
                                @Override
                                public boolean alist() {
                                    return false;
                                }

                                @Override
                                public boolean isCanUseWifiState() {
                                    return false;
                                }

                                @Override
                                public boolean isCanUsePhoneState() {
                                    return false;
                                }

                                @Override
                                public boolean isCanUseLocation() {
                                    return false;
                                }

                                @Override
                                public boolean isCanUseWriteExternal() {
                                    return false;
                                }

                                @Override
                                public boolean isCanUseAndroidId() {
                                    return false;
                                }
                            })
                            .build();
                    DirichletSdk.init(app.getApplicationContext(), config, new DirichletSdk.InitListener() {
                        @Override
                        public void onInitFail(int i, String s) {
                            app.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isAdSdkInitialized = false;
                                    isAdSdkInitializing = false;
                                    dirichletAdNative = null;
                                    Log.e(TAG, "Dirichlet SDK 初始化失败: " + i + ", " + s);
                                }
                            });
                        }

                        @Override
                        public void onInitSuccess() {
                            app.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Initialization counts as done only when createAdNative
                                    // returns an object. A null leaves isAdSdkInitialized false,
                                    // so the next playRewardAd starts initialization again.
                                    dirichletAdNative = DirichletAdManager.get().createAdNative(app);
                                    isAdSdkInitialized = dirichletAdNative != null;
                                    isAdSdkInitializing = false;
                                    Log.i(TAG, "Dirichlet SDK 初始化成功，版本: " + DirichletSdk.getVersionName());
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown synchronously while building the config or calling init
                    // reset state the same way as onInitFail.
                    isAdSdkInitialized = false;
                    isAdSdkInitializing = false;
                    dirichletAdNative = null;
                    Log.e(TAG, "Dirichlet SDK 初始化异常", e);
                }
            }
        });
    }

    /**
     * Reports one of "1", "fail" or "notAdReady" to onRewardCallFunc. Cases that end early report
     * at once, and a shown ad reports through completeRewardAd.
     */
    public static void playRewardAd() {


        String isgm = getIsGM();
        System.out.println(" jav playRewardAd "+isgm);
        // getIsGM returns "0" for every channel other than "gm", including a missing value. In
        // that case the reward "1" is sent without any ad being shown.
        if ("0".equals(isgm)) {
            //不触发广告走下去有回调
            sendRewardResultToJs("1");
            return;
        }

        // Starts initialization in the background and answers "notAdReady" at once; script has to
        // call again once init has finished.
        if (!isAdSdkInitialized || dirichletAdNative == null) {
            Log.w(TAG, "playRewardAd: 广告SDK尚未初始化，触发静默初始化。");
            initAdSdk();
            sendRewardResultToJs("notAdReady");
            return;
        }

        // Only one reward ad at a time; a second request while one is loading or showing gets
        // "notAdReady".
        if (isRewardAdShowing) {
            Log.w(TAG, "playRewardAd: 已有激励视频正在加载或展示");
            sendRewardResultToJs("notAdReady");
            return;
        }

        // The flags are reset before posting, so a call arriving before the UI runnable runs
        // already sees an ad in progress.
        isRewardAdShowing = true;
        isRewardCallbackSent = false;
        isRewardVerified = false;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    DirichletAdRequest request = new DirichletAdRequest.Builder()
                            .withSpaceId(DIRICHLET_REWARD_SPACE_ID)
                            .withRewardName("广告奖励")
                            .withRewardAmount(1)
                            .build();
                    dirichletAdNative.showRewardVideoAutoAd(request, app, new DirichletAdNative.RewardVideoAutoAdListener() {
                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "Dirichlet 激励视频开始展示");
                        }

                        @Override
                        public void onRewardVerify(boolean verified, int amount, String name, int code, String message) {
                            Log.d(TAG, "Dirichlet 激励验证: " + verified + ", " + code + ", " + message);
                            if (verified) {
                                isRewardVerified = true;
                                TapEventPutVideo();
                            } else {
                                // A failed verification reports "fail" at once. The onAdClose call
                                // that follows is then dropped by completeRewardAd.
                                completeRewardAd("fail");
                            }
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Dirichlet 激励视频关闭");
                            // For example, onRewardVerify(true) followed by close reports "1",
                            // while a close with no successful verification reports "fail".
                            completeRewardAd(isRewardVerified ? "1" : "fail");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "Dirichlet 激励视频点击");
                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.e(TAG, "Dirichlet 激励视频失败: " + code + ", " + message);
                            completeRewardAd("fail");
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "Dirichlet 激励视频调用异常", e);
                    completeRewardAd("fail");
                }
            }
        });
    }

    /**
     * The first call reports its result and clears isRewardAdShowing; later calls for the same ad
     * return without effect. For example, onError after onAdClose has already sent "1" is ignored.
     */
    private static void completeRewardAd(String callbackResult) {
        if (isRewardCallbackSent) {
            return;
        }
        isRewardCallbackSent = true;
        isRewardAdShowing = false;
        sendRewardResultToJs(callbackResult);
    }

    /**
     * The value goes into the script string without escaping. Every caller in this class passes
     * one of the fixed strings "1", "fail" or "notAdReady".
     */
    private static void sendRewardResultToJs(final String callbackResult) {
        CocosHelper.runOnGameThread(
                new Runnable() {
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format(
                                Locale.getDefault(),
                                "window.sdk_ctr.onRewardCallFunc('%s');",
                                callbackResult
                        ));
                    }
                }
        );
    }

    /**
     * Deletes children depth-first and the directory itself last, stopping at the first failed
     * delete. For a dir holding file a and subdir b with file c, the order is a, c, b, then dir.
     * Returns false for null or a path that does not exist.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * The true branch touches the view on the caller's thread, which is the UI thread in onCreate.
     * The false branch hides the image on the UI thread, then a background thread posts its
     * removal as a later UI-thread message. After removal, launchBg is null.
     */
    public static void setLaunchBgVisible(boolean isShow){
        System.out.println("++++++++++setLaunchBgVisible++++++++++++++"+isShow);
        if(isShow){
            launchBg.setVisibility(View.VISIBLE);
        }else {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launchBg.setVisibility(View.INVISIBLE);
                    new Thread(){
                        @Override
                        public void run() {
                            app.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Detaching the view from its parent and dropping the static
                                    // reference lets the image be released.
                                    ViewGroup vp = (ViewGroup)launchBg.getParent();//解放内存
                                    vp.removeView(launchBg);
                                    launchBg = null;
                                }
                            });
                        }
                    }.start();
                }
            });
        }
    }

    // 获取渠道号
    public static String getChannelName() {
        // Reads the CHANNEL_NAME meta-data from the manifest. It stays "" if the package lookup
        // fails, and Bundle.getString gives null when the key is absent.
        String channel = "";
        try {
            ApplicationInfo applicationInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // 获取渠道名
            channel = applicationInfo.metaData.getString("CHANNEL_NAME");
        } catch (NameNotFoundException e) {
        }
        return channel;
    }

    /**
     * 返回sdk的类型
     * @return
     */
    public static String getSdkType(){
        return "1";
    }

    /**
     * 渠道为 gm 时返回 "1"，否则返回 "0"
     * @return
     */
    public static String getIsGM(){
        String channelName = getChannelName();
        // Objects.equals treats a null channel as different from "gm", so a missing value returns
        // "0".
        if(Objects.equals(channelName, "gm")){
            return "1";
        }else {
            return "0";
        }

    }

    /**
     * 获取是否是登录，返回 "1"
     * @return
     */
    public static String getIsSdkLogin(){
        TapTapAccount tapTapAccount = TapTapLogin.getCurrentTapAccount();
        if(tapTapAccount != null){
            System.out.println("++++++++++getIsSdkLogin++++++++++++++"+tapTapAccount.getOpenId()+"---"+tapTapAccount.getOpenId());
        }
        return "1";
    }

    /**
     * 检查网络是否可用
     * @return
     */
    public static boolean isNetworkAvailable() {
        // Unlike getNetworkStatus, this returns true for any connected network type.
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * 获取游戏运行时间
     * @return
     */
    public static float getGameSysTime() {
        // 获取游戏运行时间(毫秒)
        // Milliseconds since boot, counting deep sleep, not since the game started. As a float,
        // values above 2^24 ms (16,777,216 ms, about 4.7 hours) can no longer hold every whole
        // millisecond.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees the back press before the activity's default handling runs.
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // State is cleared only when this instance is still the one in app, so a stale instance
        // destroyed after a newer onCreate leaves the new instance's state alone. Setting
        // isRewardCallbackSent to true makes any late ad callback's completeRewardAd a no-op.
        if (app == this) {
            dirichletAdNative = null;
            isAdSdkInitialized = false;
            isAdSdkInitializing = false;
            isRewardAdShowing = false;
            isRewardCallbackSent = true;
            isRewardVerified = false;
            app = null;
        }

        // SDK and ranking teardown runs only when this activity is the root of its task.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.shared().onDestroy();
        RankActivity.getRankActivity().desCallBack();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
    }
    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    // tapsdk  的初始化
    private void initTapSdkMent(){
        // Only logs. It runs at the end of every onAntiAddictionByDanchunLogin call, with or
        // without an account.
        System.out.println("++++++++++initTapSdkMent++++++++++++++");
    }
    
    /**
     * tapsdk 的初始化
     */
    public void sjBaseFenxiInit(){
        // 第一步、初始化tapSdk数据分析
        tapSdkOptions.setDisableReflectionOAID(true);
        // initSdk calls this method before TapTapSdk.init, so these flags are already in
        // tapSdkOptions when it is handed over.
        tapSdkOptions.setDisableAutoLogDeviceLogin(false);
    }

    public static void TapEventPutVideo() {
    }

    /**
     * Removes the whole external and internal cache trees, including the directories themselves.
     * The result of each deleteDir call is ignored.
     */
    public static void clearAdCache(){
        try {
            if (app.getExternalCacheDir() != null) deleteDir(app.getExternalCacheDir());
            if (app.getCacheDir() != null) deleteDir(app.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    //-----------------------------排行榜接口的实现 start-----------------------//
    public static void openAllRank(float playerMaxLevel) {

        // Unlike the other rank calls, this one also passes the activity.
        RankActivity.getRankActivity().openAllRank(app, playerMaxLevel);
    }

    public static void openStudyRank(float playerNumber) {

        RankActivity.getRankActivity().openStudyRank(playerNumber);
    }




    //------------------------排行榜接口的实现 end-----------------------//


    //-----------------tap云存档接口 start -------------------------//
    // 初始化云存档
    public void initTapCloudSave() {
        // Registers a status listener that only logs its code, then builds the request callback
        // that every cloud save call shares. That callback reports to script through sendToJS with
        // method names such as OnGetList, OnCreater and OnDownload.
        System.out.println("++++++++++存档的初始化+++++++++++++");
        //云存档的初始化
        TapTapCloudSave.registerCloudSaveCallback(new TapCloudSaveCallback() {
            @Override
            public void onResult(int i) {
                //i是云存档状态码
                System.out.println("++++++++++处理云存档的状态码++++++++++++++" + i);
            }
        });

        app.tapCloudSaveCallback = new TapCloudSaveRequestCallback() {

            @Override
            public void onArchiveCoverResult(@NonNull byte[] data) {


            }

            // 存档列表
            @Override
            public void onArchiveListResult(@NonNull List<ArchiveData> archives) {
                // Only the first archive is reported, as "uuid,fileId,modifiedTime", for example
                // "u1,f9,123". An empty list reports code -1 with empty strings.
                if (archives != null && !archives.isEmpty()) {
                    ArchiveData archive = archives.get(0);
                    String uuid = archive.getUuid(); // UUID
                    String fileId = archive.getFileId(); // ID
                    long time = archive.getModifiedTime(); // 修改时间
                    archive.getExtra();

                    String cloudData = uuid + "," + fileId + "," + time;
                    Log.d(TAG, "+++++++++++++++ 处理存档列表 to JS:" + cloudData);
                    sendToJS("OnGetList", 200, "", cloudData);
                } else {
                    sendToJS("OnGetList", -1, "", "");
                    Log.d(TAG, "没有存档");
                }
            }

            // 创建或覆盖存档
            @Override
            public void onArchiveCreated(@NonNull ArchiveData archiveData) {
                Log.d(TAG, "+++++++++++++++ 存档创建成功 +++++++++++++++");
                // The file ID goes in the message slot and the UUID in the snapshot slot of the
                // script callback.
                sendToJS("OnCreater", 200, archiveData.getFileId(), archiveData.getUuid());
                Log.e(TAG, "云存档创建成功: uuid=" + archiveData.getUuid());
            }

            // 更新存档成功
            @Override
            public void onArchiveUpdated(@NonNull ArchiveData archiveData) {

                Log.e(TAG, "更新存档成功:");
            }

            // 下载存档
            @Override
            public void onArchiveDataResult(@NonNull byte[] saveData) {
                // An empty download returns without any script callback.
                if (saveData == null || saveData.length == 0) {
                    Log.e(TAG, "++++++++++++++++++++下载到的存档为空");
                    return;
                } else {
                    String filePath = app.getFilesDir().getAbsolutePath() + "/my_save.dat";
                    File file = new File(filePath);
                    try {
                        //重写存档文件
                        FileOutputStream fos = new FileOutputStream(file, false);
                        fos.write(saveData);
                        fos.flush();
                        fos.close();
                        Log.d(TAG, "+++++++++++++++++++++存档已下载并保存到: " + file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "+++++++++++++++++++++存档保存失败: " + e.getMessage());
                    }
                    // 将数据转换为字符串
                    String saveDataStr = new String(saveData, StandardCharsets.UTF_8);
                    sendToJS("OnDownload", 200, "Success", saveDataStr);
                    Log.d(TAG, "+++++++++++++++++++++存档数据=" + saveDataStr);
                }
            }

            // 删除存档成功回调
            @Override
            public void onArchiveDeleted(@NonNull ArchiveData archiveData) {
            }

            // 请求错误
            @Override
            public void onRequestError(int code, @NonNull String message) {
                Log.d(TAG, "+++++++++++++++ 处理请求错误 +++++++++++++++" + code + message);
                // The method name is a fixed label. The null snapshot passes through escapeJs
                // unchanged and is formatted as the text 'null' in the script call.
                sendToJS("处理请求错误", code, message, null);
            }
        };
    }


    // 下载存档
    public static void downloadArchive(String uuid, String fileId) {
        Log.d(TAG, "+++++++++++++++java 下载存档 "+uuid+"    "+fileId);
        // The result arrives in onArchiveDataResult or onRequestError of the shared callback.
        TapTapCloudSave.getArchiveData(uuid, fileId, app.tapCloudSaveCallback);
    }

    // 创建存档
    public static void tapCloudSave(final String name, final String desc, final String snapshot) {
        Log.d(TAG, "+++++++++++++++ 开始创建云存档，路径 ");
        // The snapshot is staged in my_save.dat, and createArchive uploads from that same path. A
        // write failure sends code 300 to script and skips the upload; otherwise the result comes
        // back through onArchiveCreated or onRequestError.
        String filePath = app.getFilesDir().getAbsolutePath() + "/my_save.dat";
        File file = new File(filePath);
        try {
            //重写存档文件
            FileOutputStream fos = new FileOutputStream(file, false);
            fos.write(snapshot.getBytes(StandardCharsets.UTF_8));
            fos.close();
        } catch (Exception e) {
            Log.e(TAG, "写入文件失败: " + e.getMessage());
            sendToJS("存档失败", 300, "", "");
            return;
        }
        ArchiveMetadata metadata = new ArchiveMetadata.Builder()
                .setName(name)
                .setSummary(desc)
                .setExtra("v1")
                .setPlaytime(0)
                .build();
        TapTapCloudSave.createArchive(metadata, filePath, null, app.tapCloudSaveCallback);
    }

    // 更新存档
    public static void updateArchive(String uuid, String name, String desc, String content) {
        Log.d(TAG, "+++++++++++++++Java 更新存档 +++++++++++++++"+ content);
        // The extra field becomes "v1" followed by the current epoch milliseconds, so it differs
        // on each update.
        ArchiveMetadata metadata = new ArchiveMetadata.Builder()
                .setName(name)
                .setSummary(desc)
                .setExtra("v1" + System.currentTimeMillis())
                .setPlaytime(0) // 游玩时长
                .build();
        String filePath = app.getFilesDir().getAbsolutePath() + "/my_save.dat";
        File file = new File(filePath);
        try {
            //重写存档文件
            FileOutputStream fos = new FileOutputStream(file, false);
            fos.write(content.getBytes(StandardCharsets.UTF_8));
            fos.close();
        } catch (Exception e) {
            // Unlike tapCloudSave, a write failure here is only logged and nothing is sent to
            // script. A successful update also only logs, in onArchiveUpdated.
            Log.e(TAG, "写入文件失败: " + e.getMessage());
            return;
        }
        TapTapCloudSave.updateArchive(uuid, metadata, filePath, "", app.tapCloudSaveCallback);
    }

    // 获取云存档列表
    public static void getTapCloudSaveArray() {
        // The result arrives in onArchiveListResult or onRequestError.
        TapTapCloudSave.getArchiveList(app.tapCloudSaveCallback);
    }
    
    // 给JS发送数据
    private static void sendToJS(String method, int error, String message, String snapshot) {
        Log.d(TAG, "+++++++++++++++ 发送事件回 +++++++++++++++");
        CocosHelper.runOnGameThread(() -> {
            Log.d(TAG, "+++++++++++++++ sendListToJS"+ snapshot);
            CocosJavascriptJavaBridge.evalString(String.format("window.sdk_ctr.onTapCloudSaveListCallback('%s', %d, '%s', '%s');",
                    escapeJs(method), error, escapeJs(message), escapeJs(snapshot)));
        });
    }

    // 转义为 JS 单引号字符串中的内容，null 保持不变
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and newlines are not
        // doubled again. For example, a\b'c becomes a\\b\'c, and a line break becomes the two
        // characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }


    //---------------tap云存档接口 end -----------------------------//
    
    public void initVersionCode() {
        PackageManager manager;
        PackageInfo info = null;
        manager = this.getPackageManager();
        try {
            // On failure, versionName keeps its previous value, which is "" at startup.
            info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getVersionCode() {
        // Returns the versionName filled in by initVersionCode during onCreate.
        return versionName;
    }
    private static String versionName = "";

    // 启动参数
    private void initSdk() {
        Log.d(TAG, "initSdkinitSdk: ");
        // The order matters: options are completed, TapTapSdk.init runs, the compliance callback
        // is registered, script is told startup finished, and then ranking is initialized. Each
        // compliance result is forwarded to loginTapSdkCallFunc on the game thread.
        tapSdkOptions.setScreenOrientation(screenOrientation);
        tapSdkOptions.setEnableLog(enableLog);
        sjBaseFenxiInit();
        // 第二步、初始化tapsdk
        TapTapSdk.init(app, tapSdkOptions, tapComplianceOptions);
        // 第三步、TapSDK 合规认证回调
        TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
            @Override
            public void onComplianceResult(int result, Map<String, ?> extra) {
                System.out.println("onComplianceResult ");
                CocosHelper.runOnGameThread(
                        new Runnable() {
                            public void run() {
                                System.out.println("onComplianceResult "+result+"____500");
                                CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');", result));
                            }
                        }
                );
            }
        });
        // Runs right after the callback is registered, before any compliance result can be
        // expected from a login.
        initRun();

        //初始化排行榜sdk
        RankActivity.getRankActivity().initRank(this);
    }

    // 登陆模块初始化
    public static void initRun(){
        System.out.println("++++++++++initRun++++++++++++++");
        // Tells script, by passing "1" to startSdkCallFunc, that the start step is done, so it can
        // go on to call loginTapSdk.
        CocosHelper.runOnGameThread(
                new Runnable() {
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.startSdkCallFunc('%s');", "1"));
                    }
                }
        );
    }

    public static void startSdk() {
        System.out.println("startSdk ---------------------------------------------11111111222222222222222222---------------------------------");
        // Entry point from script that begins the whole startup sequence; it needs app to be set.
        app.initSdk();
    }

    // 跳转链接
    public static void openURL(String url) {
        app.openAppURL(url);
    }
    public void openAppURL(String url) {
        //用户协议或隐私协议的链接，注意是http或https开头
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse accepts any string. If no activity can open the URI, the exception is
        // swallowed and nothing is reported.
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (Exception e) {
            //打开失败处理
        }
    }


}
