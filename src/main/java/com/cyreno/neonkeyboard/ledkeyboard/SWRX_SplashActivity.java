package com.cyreno.neonkeyboard.ledkeyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;
import com.cyreno.neonkeyboard.ledkeyboard.utils.ListParser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.fenvevel.Functionalities;
import org.fenvevel.SpManager;
import org.fenvevel.android.client.MainActivity;

/**
 * Splash screen that loops a video and loads ad and routing config into static fields read by
 * other screens. It then sends the user to MainActivity first and to the consent and ad flow after
 * that screen returns.
 */
public class SWRX_SplashActivity extends AppCompatActivity {

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * The "11" defaults are what the checks in this class treat as not set. loadPreferences
     * overwrites them with cached values on every create.
     */
    public static String adsLoadingFlg = "1", adsLoadingFlgActivity = "1", bannerPreload = "11", bannerSetting = "11",
            bannerFont = "11", bannerThemeAct = "11", bannerMyPhoto = "11", bannerTextTranslator = "11",
            bannerVoiceTranslator = "11", bannerTestKeyboard = "11", bannerTransMain = "11", bannerTextTrans = "11",
            fullscreenPreload = "11", fullscreenStart = "11", fullscreenSplash = "11", fullscreenStartBack = "11",
            fullscreenMyPhoto = "11", fullscreenFont = "11", fullscreenSetting = "11", fullscreenTheme = "11",
            fullscreenTestKeyboard = "11", fullscreenSettingBtn = "11", fullscreenMainScreen = "11",
            fullscreenMainScreenBack = "11", fullscreenTextTranslatorBack = "11", fullscreenVoiceTranslatorBack = "11",
            fullscreenLangBack = "11", nativeIdStart = "11", nativeIdMain = "11", nativeIdTestKeyboard = "11",
            nativeIdMore = "11", nativeIdSetUp = "11", nativeIdLanguage = "11", nativeIdTranslator = "11",
            nativeIdTextTrans = "11", nativeIdVoiceTrans = "11", appOpen = "11", pubId = "11",
            colorIsRepeat = "0";
    public static int initialized;
    SWRX_ScalableVideoView videoView;
    public static long appOpenTimeSeconds = 30;
    /**
     * randomNoModulus is parsed as an int in startAdFlow. A value that does not parse, or "0",
     * sends the flow straight to openNextActivity.
     */
    public static String nativeIdSetting = "11", randomNoFlagOn = "0", randomNoModulus = "2",
            appOpenShowSelectOption = "1";
    public static NativeAd nativeAd;
    /**
     * Nothing in this class changes this key, so openNextActivity goes to SWRX_MainActivity here.
     */
    String nextActivityKey = "splash";
    private com.ayoubfletcher.consentsdk.ConsentSDK consentForm;
    private AdLoader nativeAdLoader;
    private long timeLeft;
    private int counter = 0;

    /**
     * Returns true while a VPN network is connected or still connecting.
     */
    private Boolean checkVPNStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws. Both window
        // setups happen before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Screen size is cached in AdManager before any ad view is built.
        AdManager.screenWidth = getResources().getDisplayMetrics().widthPixels;
        AdManager.screenHeight = getResources().getDisplayMetrics().heightPixels;

        setContentView(R.layout.swrx_splash);
        initialized = 1;

        videoView = findViewById(R.id.videoview);
        //set the video path
        String path = "android.resource://" + getPackageName() + "/" + R.raw.patternpromo;
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);
        videoView.start();

        // SpManager must be initialized before loadPreferences, because routeToMain calls
        // SpManager.saveAutoConnect.
        SpManager.initializingSharedPreference(getApplicationContext());

        // Restarting on completion loops the video until the activity leaves the screen.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        // Runs last because it may route to the next screen right away when offline.
        loadPreferences();
    }


    /**
     * A null active network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String compassBackAction = "";
    public static String ifFirstUserVOn = "0";

    /**
     * Runs for secs seconds with one tick per second. The first tick never acts: with secs 30 it
     * arrives near 29999 ms, giving timeLeft (29999 / 1000) + 1 = 30, which is not below 30.
     * Decisions start at the second tick, about one second in.
     */
    private void startAdCountdown(long secs) {
        CountDownTimer timer = new CountDownTimer(secs * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                timeLeft = (millisUntilFinished / 1000) + 1;
                // The checks run in a fixed order. Being offline skips the ad first. An app open
                // ad that is still loading on any tick skips it for good, so the ad is shown only
                // if it is already available when no load is in progress.
                if (timeLeft < secs && !isNetworkAvailable()) {
                    MyApplication.isAdShowing = false;
                    openNextActivity();
                    cancel();

                } else if (timeLeft < secs && ((MyApplication) getApplication()).appOpenAdManager.isAdLoading()) {
                    MyApplication.isAdShowing = false;
                    ((MyApplication) getApplication()).appOpenAdManager.shouldShowAd = false;
                    openNextActivity();
                    cancel();

                } else if (timeLeft < secs && ((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {

                    Application application = getApplication();

                    // If the application is not an instance of MyApplication, open the next
                    // activity without showing the app open ad.
                    if (!(application instanceof MyApplication)) {
                        MyApplication.isAdShowing = false;
                        openNextActivity();
                        cancel();

                        return;
                    }
                    ((MyApplication) application).showAdIfAvailable(SWRX_SplashActivity.this, new MyApplication.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {

                            MyApplication.isAdShowing = false;
                            // Recording the time and count here makes the interstitial cap include
                            // app open ads.
                            AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
                            AdManager.adShownCount += 1;
                            openNextActivity();
                        }
                    });
                    // Cancelling after handing off to showAdIfAvailable stops onFinish from asking
                    // for the same ad a second time. The completion listener is now the only path
                    // to openNextActivity.
                    cancel();
                }
            }

            // Reached only when no tick cancelled the timer. It tries the ad once more regardless
            // of network state and leaves the next step to the completion listener.
            public void onFinish() {
                timeLeft = 0;
                Application application = getApplication();

                // If the application is not an instance of MyApplication, open the next
                // activity without showing the app open ad.
                if (!(application instanceof MyApplication)) {
                    MyApplication.isAdShowing = false;
                    openNextActivity();
                    return;
                }
                ((MyApplication) application).showAdIfAvailable(SWRX_SplashActivity.this, new MyApplication.OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                        // Record when the ad was shown before moving on
                        MyApplication.isAdShowing = false;
                        AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
                        AdManager.adShownCount += 1;
                        openNextActivity();

                    }
                });


            }
        };
        timer.start();
    }

    public String languageCode = "0", cliList = "", vpnStartFirst = "0", alwaysAsk = "0", isShowPopup = "0", cliReverse = "0",
            showInterAtNotific = "0", showInterOnExitNotifi = "0", showExitInNotifi = "0", fullscreenNotiWebActivity = "11", webNotificationNative = "11";

    /**
     * Cached values load first, so an offline start or a failed fetch still runs with the last
     * stored config. Every path then ends in exactly one routeToMain: success, request failure, an
     * exception while building the request, or no network.
     */
    private void loadPreferences() {
        // "bdcPref" is the same file onResume reads for isFromVpnFinish and routeToMain reads for
        // isFirstUser.
        prefs = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The default here is "11", not the "1" of the field initializer. With nothing stored,
        // adsLoadingFlg becomes "11" after onCreate.
        adsLoadingFlg = prefs.getString("ads_loading_flg", "11");
        adsLoadingFlgActivity = prefs.getString("ads_loading_flgactivity", "11");
        bannerPreload = prefs.getString("banner_preload", "11");
        bannerSetting = prefs.getString("banner_setting", "11");
        bannerFont = prefs.getString("banner_font", "11");
        bannerThemeAct = prefs.getString("banner_themeAct", "11");
        bannerMyPhoto = prefs.getString("banner_myPhoto", "11");
        bannerTextTranslator = prefs.getString("banner_texttranslator", "11");
        bannerVoiceTranslator = prefs.getString("banner_voicetranslator", "11");
        bannerTestKeyboard = prefs.getString("banner_testkeyboard", "11");
        bannerTransMain = prefs.getString("banner_transmain", "11");
        bannerTextTrans = prefs.getString("banner_texttrans", "11");

        fullscreenPreload = prefs.getString("fullscreen_preload", "11");
        fullscreenStart = prefs.getString("fullscreen_start", "11");
        fullscreenSplash = prefs.getString("fullscreen_splash", "11");
        fullscreenStartBack = prefs.getString("fullscreen_startback", "11");
        fullscreenFont = prefs.getString("fullscreen_font", "11");
        fullscreenMyPhoto = prefs.getString("fullscreen_myPhoto", "11");
        fullscreenSetting = prefs.getString("fullscreen_setting", "11");
        fullscreenTheme = prefs.getString("fullscreen_theme", "11");
        fullscreenTestKeyboard = prefs.getString("fullscreen_testkeyboard", "11");
        fullscreenSettingBtn = prefs.getString("fullscreen_settingbtn", "11");
        fullscreenMainScreen = prefs.getString("fullscreen_mainscreen", "11");
        fullscreenMainScreenBack = prefs.getString("fullscreen_mainscreenback", "11");
        fullscreenTextTranslatorBack = prefs.getString("fullscreen_texttranslatorback", "11");
        fullscreenVoiceTranslatorBack = prefs.getString("fullscreen_voicetranslatorback", "11");
        fullscreenLangBack = prefs.getString("fullscreen_langback", "11");
        nativeIdStart = prefs.getString("nativeid_start", "11");
        Functionalities.native_connectionreport = prefs.getString("native_connectionreport", "11");
        nativeIdMain = prefs.getString("nativeid_main", "11");
        nativeIdTestKeyboard = prefs.getString("nativeid_testkeyboard", "11");
        nativeIdMore = prefs.getString("nativeid_more", "11");
        nativeIdSetUp = prefs.getString("nativeid_setUp", "11");
        nativeIdLanguage = prefs.getString("nativeid_language", "11");
        nativeIdTranslator = prefs.getString("nativeid_translator", "11");
        nativeIdTextTrans = prefs.getString("nativeid_texttrans", "11");
        nativeIdVoiceTrans = prefs.getString("nativeid_voicetrans", "11");
        appOpen = prefs.getString("appopen", "11");
        pubId = prefs.getString("pubid", "11");
        colorIsRepeat = prefs.getString("colorisRepeat", "0");

        // With no active network the fetch is skipped and routing uses only the cached values.
        if (isNetworkAvailable()) {
            try {
                OkHttpClient client = new OkHttpClient();
                String url = System.getProperty("config.base", "https://config.example/") + getPackageName() + "_v13_0.txt";
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // OkHttp only logs what onResponse throws, so a failed fetch routes on here.
                        if (!response.isSuccessful()) {
                            onFailure(call, new IOException("Unexpected code " + response));
                            return;
                        }

                        Headers headers = response.headers(); // Headers of response
                        for (int i = 0; i < headers.size(); i++)
                            System.out.println(headers.name(i) + ": " + headers.value(i)); // Print headers

                        // Entries are separated by '#', key and value by '$'
                        String[] linesold = response.body().string().trim().trim().split("#");
                        for (int i = 0; i < linesold.length; i++) {
                            // The dollar sign is escaped because split takes a regex, where '$'
                            // alone is the end anchor. Only the text between the first and second
                            // '$' becomes the value.
                            switch (linesold[i].split("\\$")[0].trim()) {

                                case "pubid":
                                    pubId = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_preload":
                                    bannerPreload = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_preload":
                                    fullscreenPreload = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "randomnomoduleby":
                                    randomNoModulus = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "israndomno_flagon":
                                    randomNoFlagOn = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_setting":
                                    nativeIdSetting = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_pre":
                                    nativeIdPre = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "ads_loading_flg":
                                    adsLoadingFlg = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "ads_loading_flgactivity":
                                    adsLoadingFlgActivity = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "appOpenTime":
                                    appOpenTimeSeconds = Long.parseLong(linesold[i].split("\\$")[1].trim());
                                    break;

                                case "nativeid_start":
                                    nativeIdStart = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_start":
                                    fullscreenStart = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_main":
                                    nativeIdMain = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_testkeyboard":
                                    nativeIdTestKeyboard = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_more":
                                    nativeIdMore = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_setUp":
                                    nativeIdSetUp = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_language":
                                    nativeIdLanguage = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_translator":
                                    nativeIdTranslator = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_texttrans":
                                    nativeIdTextTrans = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "nativeid_voicetrans":
                                    nativeIdVoiceTrans = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "native_connectionreport":
                                    Functionalities.native_connectionreport = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_setting":
                                    bannerSetting = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_font":
                                    bannerFont = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_themeAct":
                                    bannerThemeAct = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_myPhoto":
                                    bannerMyPhoto = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_texttranslator":
                                    bannerTextTranslator = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_voicetranslator":
                                    bannerVoiceTranslator = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_testkeyboard":
                                    bannerTestKeyboard = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_transmain":
                                    bannerTransMain = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "banner_texttrans":
                                    bannerTextTrans = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_splash":
                                    fullscreenSplash = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_startback":
                                    fullscreenStartBack = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_font":
                                    fullscreenFont = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_myPhoto":
                                    fullscreenMyPhoto = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_setting":
                                    fullscreenSetting = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_theme":
                                    fullscreenTheme = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_testkeyboard":
                                    fullscreenTestKeyboard = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_settingbtn":
                                    fullscreenSettingBtn = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_mainscreen":
                                    fullscreenMainScreen = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_mainscreenback":
                                    fullscreenMainScreenBack = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_texttranslatorback":
                                    fullscreenTextTranslatorBack = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "webnotification_native":
                                    webNotificationNative = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "fullscreen_notiWebactivity":
                                    fullscreenNotiWebActivity = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_voicetranslatorback":
                                    fullscreenVoiceTranslatorBack = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "fullscreen_langback":
                                    fullscreenLangBack = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "ads_CountGap":
                                    // maxAdsPerInterval is the maximum number of ads within one adIntervalMs
                                    // window. adIntervalMs is compared with elapsedRealtime
                                    // differences, so it is in milliseconds.
                                    AdManager.maxAdsPerInterval = Long.parseLong(linesold[i].split("\\$")[1].trim());
                                    break;

                                case "oneMinAds_TimeGap":
                                    AdManager.adIntervalMs = Long.parseLong(linesold[i].split("\\$")[1].trim());
                                    break;
                                case "compass_oneminaction":
                                    // For keys wrapped in try, an entry with no '$' part leaves
                                    // the previous value in place instead of stopping the parse.
                                    try {
                                        compassOneMinAction = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "opener_neon_Splash":
                                    openerNeonSplash = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "opener_compass":
                                    openerCompass = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "appopen":
                                    appOpen = linesold[i].split("\\$")[1].trim();
                                    break;

                                case "vk_mainAct":
                                    try {
                                        vkMainAct = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "vk_startAct":
                                    try {
                                        vkStartAct = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "vk_langAct":
                                    try {
                                        vkLangAct = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "vk_textTransAct":
                                    try {
                                        vkTextTransAct = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "vk_voiceTransAct":
                                    try {
                                        vkVoiceTransAct = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "showinteratnotific":
                                    showInterAtNotific = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "showinteronexitnotifi":
                                    showInterOnExitNotifi = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "showexitinnotifi":
                                    showExitInNotifi = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "isappopen_show_select_option":
                                    appOpenShowSelectOption = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "colorisRepeat":
                                    colorIsRepeat = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "nativeTextColor":
                                    // The config holds the color without '#'. For example,
                                    // "nativeTextColor$FF0000" becomes "#FF0000".
                                    nativeTextColor = "#" + linesold[i].split("\\$")[1].trim();
                                    break;
                                case "nativeBgColor":
                                    nativeBgColor = "#" + linesold[i].split("\\$")[1].trim();
                                    break;
                                case "nativeBtnColor":
                                    nativeBtnColor = "#" + linesold[i].split("\\$")[1].trim();
                                    break;
                                case "swrxcnlstIpChanger":
                                    try {
                                        swrxCnlstIpChanger = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                        // A missing value restores the built-in default rather
                                        // than keeping an earlier one.
                                        swrxCnlstIpChanger = "inilaezasa";
                                    }
                                    break;

                                case "denyCountServer":
                                    MainActivity.denyCountServer = Integer.parseInt(linesold[i].split("\\$")[1].trim());
                                    break;
                                case "DelyURLLoad":
                                    try {
                                        MainActivity.DelyURLLoad = Long.parseLong(linesold[i].split("\\$")[1].trim());
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "DelyWebLoad":
                                    try {
                                        MainActivity.DelyWebLoad = Long.parseLong(linesold[i].split("\\$")[1].trim());
                                    } catch (Exception e) {

                                    }
                                    break;
                                case "compass_backaction":
                                    try {
                                        compassBackAction = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "compass_extra_banner_show":
                                    try {
                                        compassExtraBannerShow = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {

                                    }
                                    break;
                                case "L_lg":
                                    languageCode = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "cli":
                                    try {
                                        cliList = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {


                                    }
                                    break;
                                case "llim":
                                    try {
                                        Functionalities.DATA_LIMIT = Double.parseDouble(linesold[i].split("\\$")[1].trim());
                                    } catch (Exception e) {


                                    }
                                    break;
                                case "vstfrst":
                                    vpnStartFirst = linesold[i].split("\\$")[1].trim();
                                    break;
                                case "clirvrs":
                                    try {
                                        cliReverse = linesold[i].split("\\$")[1].trim();
                                    } catch (Exception e) {
                                    }
                                    break;
                            }
                        }

                        // Only these keys are written back. Values such as randomnomoduleby,
                        // appOpenTime, nativeid_pre, cli, vstfrst and the colors are not. On a
                        // later offline start they fall back to their static defaults, not to the
                        // last fetched value.
                        prefsEditor.putString("ads_loading_flgactivity", adsLoadingFlgActivity);
                        prefsEditor.putString("ads_loading_flg", adsLoadingFlg);
                        prefsEditor.putString("banner_preload", bannerPreload);
                        prefsEditor.putString("banner_setting", bannerSetting);
                        prefsEditor.putString("banner_font", bannerFont);
                        prefsEditor.putString("banner_themeAct", bannerThemeAct);
                        prefsEditor.putString("banner_myPhoto", bannerMyPhoto);
                        prefsEditor.putString("banner_texttranslator", bannerTextTranslator);
                        prefsEditor.putString("banner_voicetranslator", bannerVoiceTranslator);
                        prefsEditor.putString("banner_testkeyboard", bannerTestKeyboard);
                        prefsEditor.putString("banner_transmain", bannerTransMain);
                        prefsEditor.putString("banner_texttrans", bannerTextTrans);
                        prefsEditor.putString("fullscreen_preload", fullscreenPreload);
                        prefsEditor.putString("fullscreen_start", fullscreenStart);
                        prefsEditor.putString("fullscreen_splash", fullscreenSplash);
                        prefsEditor.putString("fullscreen_startback", fullscreenStartBack);
                        prefsEditor.putString("fullscreen_font", fullscreenFont);
                        prefsEditor.putString("fullscreen_myPhoto", fullscreenMyPhoto);
                        prefsEditor.putString("fullscreen_setting", fullscreenSetting);
                        prefsEditor.putString("fullscreen_theme", fullscreenTheme);
                        prefsEditor.putString("fullscreen_testkeyboard", fullscreenTestKeyboard);
                        prefsEditor.putString("fullscreen_texttranslatorback", fullscreenTextTranslatorBack);
                        prefsEditor.putString("fullscreen_voicetranslatorback", fullscreenVoiceTranslatorBack);
                        prefsEditor.putString("fullscreen_langback", fullscreenLangBack);
                        prefsEditor.putString("fullscreen_mainscreen", fullscreenMainScreen);
                        prefsEditor.putString("fullscreen_settingbtn", fullscreenSettingBtn);
                        prefsEditor.putString("fullscreen_mainscreenback", fullscreenMainScreenBack);
                        prefsEditor.putString("native_connectionreport", Functionalities.native_connectionreport);
                        prefsEditor.putString("nativeid_start", nativeIdStart);
                        prefsEditor.putString("nativeid_main", nativeIdMain);
                        prefsEditor.putString("nativeid_testkeyboard", nativeIdTestKeyboard);
                        prefsEditor.putString("nativeid_more", nativeIdMore);
                        prefsEditor.putString("nativeid_setUp", nativeIdSetUp);
                        prefsEditor.putString("nativeid_language", nativeIdLanguage);
                        prefsEditor.putString("nativeid_translator", nativeIdTranslator);
                        prefsEditor.putString("nativeid_texttrans", nativeIdTextTrans);
                        prefsEditor.putString("nativeid_voicetrans", nativeIdVoiceTrans);
                        prefsEditor.putString("alltime_ask", alwaysAsk);
                        prefsEditor.putString("isShowPopup", isShowPopup);
                        prefsEditor.putString("ifFirstUserVOn", ifFirstUserVOn);
                        prefsEditor.putString("appopen", appOpen);
                        prefsEditor.putString("pubid", pubId);
                        prefsEditor.putString("showinteratnotific", showInterAtNotific);
                        prefsEditor.putString("showinteronexitnotifi", showInterOnExitNotifi);
                        prefsEditor.putString("showexitinnotifi", showExitInNotifi);
                        prefsEditor.putString("fullscreen_notiWebactivity", fullscreenNotiWebActivity);
                        prefsEditor.putString("webnotification_native", webNotificationNative);
                        prefsEditor.putString("colorisRepeat", colorIsRepeat);
                        // commit writes synchronously, so the stored config is complete before
                        // routing starts.
                        prefsEditor.commit();
                        // routeToMain is always posted to the main thread whichever thread the
                        // response callback uses, because it starts activities.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                routeToMain();
                            }
                        });


                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                routeToMain();
                            }
                        });
                    }
                });


            } catch (Exception e) {
                // Any exception while building or enqueuing the request still routes on, using the
                // cached config.
                routeToMain();
            }
        } else {

            routeToMain();
        }


    }

    /**
     * pubId comes from config, so this must run after loadPreferences has finished.
     */
    private void initConsentForm(Context context) {

        consentForm = new com.ayoubfletcher.consentsdk.ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(pubId)
                .build();
    }

    /**
     * "11" means no splash interstitial is configured, so the flow moves on at once. Otherwise
     * fullscreenSplash is used as the ad unit id.
     */
    private void showInterstitial() {


        try {
            if (fullscreenSplash.equalsIgnoreCase("11")) {


                openNextActivity();

            } else {
                InterstitialAd.load(this, fullscreenSplash, com.ayoubfletcher.consentsdk.ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Count the shown ad before moving on
                                MyApplication.isAdShowing = false;
                                AdManager.adShownCount += 1;
                                openNextActivity();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MyApplication.isAdShowing = false;
                                openNextActivity();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        // The flag is set before the cap check, so other screens see an ad in
                        // progress; the branch that skips the ad clears it again.
                        MyApplication.isAdShowing = true;
                        // Within the time gap the ad is shown only until the count limit is reached
                        if (SystemClock.elapsedRealtime() - AdManager.lastAdShownTime < AdManager.adIntervalMs) {
                            // adShownCount only grows in the dismiss and app open completion
                            // callbacks. An ad that fails to show does not count toward the cap.
                            if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                interstitialAd.show(SWRX_SplashActivity.this);

                            } else {
                                MyApplication.isAdShowing = false;
                                openNextActivity();
                            }
                        } else {
                            AdManager.adShownCount = 0;
                            AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
                            interstitialAd.show(SWRX_SplashActivity.this);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load moves on without an ad, so the splash never waits on a
                        // missing interstitial.
                        openNextActivity();
                    }
                });

            }
        } catch (Exception e) {
            openNextActivity();
        }

    }

    /**
     * Reports the connection before every navigation. Any exception while choosing a screen falls
     * back to SWRX_MainActivity.
     */
    private void openNextActivity() {
        AdManager.reportConnection(getApplicationContext());
        Log.i("TAG", "nextactivity: ");
        try {
            if (nextActivityKey.equalsIgnoreCase("lang")) {
                Intent mIntent = new Intent(SWRX_SplashActivity.this, SWRX_LanguageActivity.class);
                // SINGLE_TOP reuses the target if it is already on top instead of stacking a copy.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            } else if (nextActivityKey.equalsIgnoreCase("font")) {
                Intent mIntent = new Intent(SWRX_SplashActivity.this, SWRX_FontActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            } else if (nextActivityKey.equalsIgnoreCase("setting")) {
                Intent mIntent = new Intent(SWRX_SplashActivity.this, SWRX_SettingActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
            } else {
                startActivity(new Intent(SWRX_SplashActivity.this, SWRX_MainActivity.class));
            }
        } catch (NullPointerException e) {
            startActivity(new Intent(SWRX_SplashActivity.this, SWRX_MainActivity.class));
        } catch (Exception e) {
            startActivity(new Intent(SWRX_SplashActivity.this, SWRX_MainActivity.class));
        }
    }

    /**
     * Preloads the native and banner units first. It then picks exactly one exit path: an app open
     * countdown, an interstitial, or a plain 3000 ms delay. Any exception goes straight to
     * openNextActivity.
     */
    public void startAdFlow() {
        if (!nativeIdPre.equals("11")) {
            loadNativeAd(nativeIdPre);
        }

        if (!bannerPreload.equals("11")) {

            AdManager.preloadBanner(SWRX_SplashActivity.this, bannerPreload);
        }
        timeLeft = 0;

        // The load starts before the countdown so its ticks can see isAdLoading and isAdAvailable.
        if (!((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
            ((MyApplication) getApplication()).appOpenAdManager.loadAd(SWRX_SplashActivity.this);
        }
        try {
            Random r = new Random();
            // rn is in 0 to 99. With modulus 2, the 50 even values take the app open path. With
            // modulus 3, the 34 values 0, 3 … 99 take it. A modulus of "0" or a non-integer throws
            // and is caught below.
            int rn = r.nextInt(100);


            if (randomNoFlagOn.equalsIgnoreCase("1")) {
                if (rn % Integer.parseInt(randomNoModulus) == 0) {
                    startAdCountdown(appOpenTimeSeconds);

                } else {
                    showInterstitial();
                }
            } else {
                // When random selection is off, a configured opener takes priority over the splash
                // interstitial.
                if (!openerNeonSplash.equalsIgnoreCase("11")) {
                    startAdCountdown(appOpenTimeSeconds);

                } else {
                    if (!fullscreenSplash.equalsIgnoreCase("11")) {
                        showInterstitial();
                    } else {
                        // With no ad configured, the splash still stays up for 3000 ms before
                        // moving on.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openNextActivity();
                            }
                        }, 3000);

                    }
                }

            }

        } catch (Exception e) {
            openNextActivity();
        }


    }


    boolean isConsentDone() {
        return getSharedPreferences("consentpreff", MODE_PRIVATE).getBoolean("isDone", false);
    }

    void markConsentDone() {
        SharedPreferences prefs = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    /**
     * The consent form is rebuilt on every call so it uses the current pubId. It is shown only
     * when consent is not yet recorded, the network is up and isUserLocationWithinEea returns true. Every path ends
     * in one startAdFlow call.
     */
    void showConsentThenStart() {
        initConsentForm(SWRX_SplashActivity.this.getApplicationContext());
        if (!isConsentDone()) {
            if (SWRX_SplashActivity.this.isNetworkAvailable() && (com.ayoubfletcher.consentsdk.ConsentSDK.isUserLocationWithinEea(SWRX_SplashActivity.this.getApplicationContext()))) {
                consentForm.checkConsent(new com.ayoubfletcher.consentsdk.ConsentSDK.ConsentCallback() {
                    @Override
                    public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                        // Consent is marked done whatever the answer is, so the form is not
                        // asked for again.
                        markConsentDone();
                        com.ayoubfletcher.consentsdk.ConsentSDK.Builder.dialog.dismiss();
                        startAdFlow();
                    }
                });
            } else {
                startAdFlow();
            }
        } else {

            startAdFlow();
        }
    }

    public static String nativeIdPre = "11";

    public static String vkMainAct = "1", vkStartAct = "1", vkLangAct = "1", vkTextTransAct = "1", vkVoiceTransAct = "1";

    /**
     * Request code 100 is the one routeToMain uses for MainActivity. Only RESULT_OK records
     * isFirstUser, but any result continues into consent and ads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                prefsEditor.putBoolean("isFirstUser", true);
                prefsEditor.commit();
            }
            showConsentThenStart();
        }
    }

    /**
     * This is the second way into showConsentThenStart. The isFromVpnFinish flag is reset to "0"
     * before continuing, so one flag triggers the flow once. Exceptions here are swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AdManager.setCurrentActivity(SWRX_SplashActivity.this);
        try {

            if (getSharedPreferences("bdcPref", Context.MODE_PRIVATE).getString("isFromVpnFinish", "0").equalsIgnoreCase("1")) {
                getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit().putString("isFromVpnFinish", "0").commit();
                prefsEditor.putBoolean("isFirstUser", true);
                prefsEditor.commit();
                showConsentThenStart();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Video starts unmuted. The loaded ad is stored in the static nativeAd only once the loader
     * has finished loading. A failed load is only logged, and nativeAd keeps its previous value.
     */
    public void loadNativeAd(String nativead) {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader.Builder builder = new AdLoader.Builder(SWRX_SplashActivity.this, nativead);

        nativeAdLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("ADS_UTILS", "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        }).withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd loadedAd) {

                        if (!nativeAdLoader.isLoading()) {
                            nativeAd = loadedAd;
                        }
                    }
                }).build();


        nativeAdLoader.loadAd(com.ayoubfletcher.consentsdk.ConsentSDK.getAdRequest(this));
    }

    public static String swrxCnlstIpChanger = "inilaezasa", compassExtraBannerShow = "", openerCompass = "11";

    public static boolean isExtraBannerMatch, isSwrxIpAllowed, isVpnMatch;

    public static String openerNeonSplash = "11", compassOneMinAction = "";

    /**
     * Compares the current IP against the lists from config, then sets the static flags read by
     * other screens. Every branch ends in the same startActivityForResult with request code 100,
     * which onActivityResult picks up to continue into consent and ads.
     */
    void routeToMain() {
        String currentIp = ListParser.getCurrentIp(this);
        List<String> compassExList = ListParser.parseList(compassExtraBannerShow, 2);
        try {
            if (compassExList.contains(currentIp)) {
                isExtraBannerMatch = true;
            } else {
                isExtraBannerMatch = false;
            }
        } catch (Exception e) {
        }


        List<String> sepList = ListParser.parseList(swrxCnlstIpChanger, 2);
        try {
            // The logic is inverted: being on this list turns isSwrxIpAllowed off.
            if (sepList.contains(currentIp)) {
                isSwrxIpAllowed = false;
            } else {
                isSwrxIpAllowed = true;
            }
        } catch (Exception e) {
        }
        //Logic For Removing In App Options with compass
        List<String> sepListComp = ListParser.parseList(compassBackAction, 2);
        // This block runs only when the IP is known. It only ever switches the vk flags to "0";
        // nothing here sets them back to "1" in the same process.
        if (currentIp != null) {
            try {
                if (sepListComp.contains(currentIp)) {
                    vkMainAct = "0";
                    vkStartAct = "0";
                    vkLangAct = "0";
                    vkTextTransAct = "0";
                    vkVoiceTransAct = "0";
                }
            } catch (Exception e) {
            }
        }
        // Raise the ad count gap for listed entries
        List<String> sepListAdCountGap = ListParser.parseList(compassOneMinAction, 2);
        try {
            if (sepListAdCountGap.contains(currentIp)) {
                // Setting 5000 lifts the count check at the interstitial cap for listed entries,
                // so within one time window the count almost never stops an ad. Nothing in this
                // class lowers it again in the same process.
                AdManager.maxAdsPerInterval = 5000;
            }
        } catch (Exception e) {
        }
//        Cli Logic here
        List<String> sepCList = ListParser.parseList(cliList, 2);
        // The IP is read again just before the auto connect decision.
        currentIp = ListParser.getCurrentIp(this);
        // When vstfrst is "1", the list match is checked only until isFirstUser is stored. After
        // that, auto connect is always saved as false.
        if (vpnStartFirst.equalsIgnoreCase("1")) {
            boolean isFirstTime = prefs.getBoolean("isFirstUser", false);
            if (!isFirstTime) {
                if (currentIp != null) {
                    try {
                        isVpnMatch = sepCList.contains(currentIp);
                        // cliReverse "1" flips the match, so listed IPs get no auto connect and
                        // unlisted ones do.
                        if (cliReverse.equalsIgnoreCase("1")) {
                            isVpnMatch = !isVpnMatch;
                        }
                    } catch (Exception e) {
                    }
                    if (isVpnMatch) {
                        try {
                            prefsEditor.putBoolean("hasMatch", isVpnMatch).commit();
                        } catch (Exception e) {
                        }
                        SpManager.saveAutoConnect(true);
                        // Restarts the time limit only when a VPN is up and a limit handler
                        // already exists. Pending callbacks are dropped before startTimer so the
                        // old and new timers do not both fire.
                        if (checkVPNStatus()) {
                            if (Functionalities.handlerTimeLimit != null) {
                                Functionalities.handlerTimeLimit.removeCallbacksAndMessages(null);
                                Functionalities.handlerTimeLimit = null;
                                Functionalities.startTimer(this);
                            }
                        }

                        startActivityForResult(new Intent(SWRX_SplashActivity.this.getApplicationContext(), MainActivity.class).putExtra("from", "SplashActivity"), 100);
                    } else {
                        try {
                            prefsEditor.putBoolean("hasMatch", isVpnMatch).commit();
                        } catch (Exception e) {
                        }
                        SpManager.saveAutoConnect(false);
                        if (checkVPNStatus()) {
                            if (Functionalities.handlerTimeLimit != null) {
                                Functionalities.handlerTimeLimit.removeCallbacksAndMessages(null);
                                Functionalities.handlerTimeLimit = null;
                                Functionalities.startTimer(this);
                            }
                        }

                        startActivityForResult(new Intent(SWRX_SplashActivity.this.getApplicationContext(), MainActivity.class).putExtra("from", "SplashActivity"), 100);

                    }
                } else {
                    try {
                        prefsEditor.putBoolean("hasMatch", isVpnMatch).commit();
                    } catch (Exception e) {
                    }
                    SpManager.saveAutoConnect(false);
                    if (checkVPNStatus()) {
                        if (Functionalities.handlerTimeLimit != null) {
                            Functionalities.handlerTimeLimit.removeCallbacksAndMessages(null);
                            Functionalities.handlerTimeLimit = null;
                            Functionalities.startTimer(this);
                        }
                    }
                    startActivityForResult(new Intent(SWRX_SplashActivity.this.getApplicationContext(), MainActivity.class).putExtra("from", "SplashActivity"), 100);

                }
            } else {
                SpManager.saveAutoConnect(false);
                if (checkVPNStatus()) {
                    if (Functionalities.handlerTimeLimit != null) {
                        Functionalities.handlerTimeLimit.removeCallbacksAndMessages(null);
                        Functionalities.handlerTimeLimit = null;
                        Functionalities.startTimer(this);
                    }
                }
                startActivityForResult(new Intent(SWRX_SplashActivity.this.getApplicationContext(), MainActivity.class).putExtra("from", "SplashActivity"), 100);
            }
        } else {
            if (currentIp != null) {

                try {
                    isVpnMatch = sepCList.contains(currentIp);
                    if (cliReverse.equalsIgnoreCase("1")) {
                        isVpnMatch = !isVpnMatch;
                    }
                } catch (Exception e) {
                }
                if (isVpnMatch) {
                    try {
                        prefsEditor.putBoolean("hasMatch", isVpnMatch).commit();
                    } catch (Exception e) {
                    }
                    SpManager.saveAutoConnect(true);
                    if (checkVPNStatus()) {
                        if (Functionalities.handlerTimeLimit != null) {
                            Functionalities.handlerTimeLimit.removeCallbacksAndMessages(null);
                            Functionalities.handlerTimeLimit = null;
                            Functionalities.startTimer(this);
                        }
                    }
                    startActivityForResult(new Intent(SWRX_SplashActivity.this.getApplicationContext(), MainActivity.class).putExtra("from", "SplashActivity"), 100);
                } else {
                    try {
                        prefsEditor.putBoolean("hasMatch", isVpnMatch).commit();
                    } catch (Exception e) {
                    }
                    SpManager.saveAutoConnect(false);
                    if (checkVPNStatus()) {
                        if (Functionalities.handlerTimeLimit != null) {
                            Functionalities.handlerTimeLimit.removeCallbacksAndMessages(null);
                            Functionalities.handlerTimeLimit = null;
                            Functionalities.startTimer(this);
                        }
                    }
                    startActivityForResult(new Intent(SWRX_SplashActivity.this.getApplicationContext(), MainActivity.class).putExtra("from", "SplashActivity"), 100);
                }
            } else {
                try {

                    prefsEditor.putBoolean("hasMatch", isVpnMatch).commit();
                } catch (Exception e) {
                }
                SpManager.saveAutoConnect(false);
                if (checkVPNStatus()) {
                    if (Functionalities.handlerTimeLimit != null) {
                        Functionalities.handlerTimeLimit.removeCallbacksAndMessages(null);
                        Functionalities.handlerTimeLimit = null;
                        Functionalities.startTimer(this);
                    }
                }
                startActivityForResult(new Intent(SWRX_SplashActivity.this.getApplicationContext(), MainActivity.class).putExtra("from", "SplashActivity"), 100);
            }
        }
    }

    /**
     * Defaults for native ad colors. Values from config get a '#' prefix when parsed.
     */
    public static String nativeBtnColor = "#fc776f", nativeTextColor = "#FFFFFF", nativeBgColor = "#FFFFFF";
}
