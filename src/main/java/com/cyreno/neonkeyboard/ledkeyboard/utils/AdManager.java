package com.cyreno.neonkeyboard.ledkeyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyreno.neonkeyboard.ledkeyboard.SWRX_SplashActivity;

import org.fenvevel.HelperResizer;
import org.fenvevel.android.client.MainActivity;

/**
 * Ad state shared by every screen: the cached interstitial, the preloaded banner, the interval cap
 * that all interstitials and app open ads count against, and the per-screen back-press counters.
 * View sizing goes through HelperResizer.
 */
public class AdManager {

    public static int screenWidth, screenHeight;

    /**
     * Preloaded interstitial. A screen that shows it sets it back to null, and the next load fills
     * it again.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Preloaded banner. Its tag turns Boolean true once it has loaded, which is what the screens
     * check before reusing it.
     */
    public static AdView preloadedBanner;

    /**
     * The interval cap: within adIntervalMs of lastAdShownTime at most maxAdsPerInterval ads are
     * shown. The splash sets both limits from config ("oneMinAds_TimeGap", "ads_CountGap").
     */
    public static int adShownCount = 0;
    public static long lastAdShownTime = 0;
    public static long adIntervalMs = 60000;
    public static long maxAdsPerInterval = 2;

    /**
     * Back-press counters, one per screen; an ad is tried on even counts.
     */
    public static int adCallCount, adEventCount, adShowCounter, adCounter, textAdCounter, voiceAdCounter;

    private static Activity currentActivity;

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static void onResume(Activity activity) {
        setCurrentActivity(activity);
    }

    /**
     * Logs whether the VPN is up when the splash moves on.
     */
    public static void reportConnection(Context context) {
        Log.i("AdManager", "reportConnection: vpn " + (MainActivity.checkVPNStatus() ? "connected" : "not connected"));
    }

    /**
     * Loads the interstitial for unit adUnitId into the cache unless one is cached or the id is
     * "11" (not configured).
     */
    public static void loadInterstitialAd(Context context, String adUnitId) {
        if (interstitialAd != null || adUnitId.equalsIgnoreCase("11")) {
            return;
        }
        InterstitialAd.load(context, adUnitId, ConsentSDK.getAdRequest(context), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Refills the cache with the preload unit from config.
     */
    public static void loadInterstitialAd(Context context) {
        loadInterstitialAd(context, SWRX_SplashActivity.fullscreenPreload);
    }

    public static void reloadAds(Context context) {
        loadInterstitialAd(context);
    }

    /**
     * Called when a screen's back-press ad flow ends, shown or not.
     */
    public static void onAdFlowFinished(Activity activity) {
        loadInterstitialAd(activity);
    }

    /**
     * Starts loading a LARGE_BANNER for adUnitId into preloadedBanner.
     */
    public static void preloadBanner(Context context, String adUnitId) {
        final AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setTag(false);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setTag(true);
            }
        });
        preloadedBanner = adView;
        adView.loadAd(ConsentSDK.getAdRequest(context));
    }

    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void prepareVpn(Context context) {
        org.fenvevel.SpManager.initializingSharedPreference(context);
    }

    // Sizing from 1080x1920 reference pixels: every screen's own name for it reaches HelperResizer.

    public static void init(Context context) {
        HelperResizer.getheightandwidth(context);
    }

    public static void initAdConfig(Context context) {
        init(context);
    }

    public static void initAdLayout(Context context) {
        init(context);
    }

    public static void prepareScreen(Context context) {
        init(context);
    }

    public static void setupScaling(Context context) {
        init(context);
    }

    /**
     * With asWidth both sides scale with the screen width, keeping the shape; otherwise the height
     * scales with the screen height.
     */
    public static void setSize(View view, int width, int height, boolean asWidth) {
        if (asWidth) {
            HelperResizer.setHeightWidthAsWidth(view.getContext(), view, width, height);
        } else {
            HelperResizer.setHeightWidth(view.getContext(), view, width, height);
        }
    }

    public static void resizeView(View view, int width, int height, boolean asWidth) {
        setSize(view, width, height, asWidth);
    }

    public static void scaleView(View view, int width, int height, boolean asWidth) {
        setSize(view, width, height, asWidth);
    }

    public static void scaleView(View view, int width, int height) {
        setSize(view, width, height, true);
    }

    public static void setViewSize(View view, int width, int height) {
        setSize(view, width, height, true);
    }

    public static void scaleViewForScreen(Context context, View view, int width, int height) {
        HelperResizer.setHeightWidth(context, view, width, height);
    }
}
