/*
 * Registers for activity callbacks and process lifecycle events, starts Mobile Ads, and tracks the
 * most recently started activity. On each process ON_START it either shows an app open ad during
 * the first-launch phase or restarts the splash screen in a cleared task. AppOpenAdManager keeps
 * at most one loaded AppOpenAd, treats it as fresh for MAX_AD_AGE hours, shows it on
 * currentActivity and reloads after dismissal or a show failure. The static flags isAdShowing and
 * isInitialLaunch steer the foreground decision.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static MyApplication instance;

    private Context appContext;

    // Maximum age, in hours, for an App Open ad.  After this time, ads are expired and a new
    // ad should be requested.
    private static final long MAX_AD_AGE = 4;

    /**
     * Replaced on every load that is actually started.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Updated in onActivityStarted except while an ad is showing. It is the activity the ad is
     * shown on and the one the consent request is built from.
     */
    public Activity currentActivity;

    public AppOpenAdManager appOpenAdManager;

    /**
     * When true, onMoveToForeground neither shows an app open ad nor restarts the splash screen.
     */
    public static boolean isAdShowing = false;


    /**
     * Stays true while the foregrounded activity is the splash or setup screen, so only a later
     * screen ends the first-launch phase.
     */
    public static boolean isInitialLaunch = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        try{
            // Any exception from initialization is swallowed so app start continues.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }
        catch (Exception e){}


        appContext = getApplicationContext();
        // To listen to app lifecycle changes
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // This must exist before the first activity starts, because onActivityStarted reads its
        // isShowingAd.
        appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // E.g. ON_START with SWRX_SplashActivity current shows no ad and keeps isInitialLaunch
        // true. A later ON_START with MoreActivity also shows no ad, because that screen is
        // excluded, but it sets isInitialLaunch to false.
        if (isInitialLaunch) {
            if (!(this.currentActivity instanceof SWRX_SplashActivity)
                    && !(this.currentActivity instanceof SWRX_PrivacyPolicyActivity)
                    && !(this.currentActivity instanceof SWRX_SetupActivity)
                    && !(this.currentActivity instanceof MoreActivity)
                    && !(this.currentActivity instanceof Exit_Screen_Activity) && !isAdShowing) {
                appOpenAdManager.showAdOnForeground(this.currentActivity);
            }
            if (!(this.currentActivity instanceof SWRX_SplashActivity)
                    && !(this.currentActivity instanceof SWRX_SetupActivity)) {
                isInitialLaunch = false;
            }
        } else {
            // After the first-launch phase, every return to the foreground relaunches the splash
            // screen. NEW_TASK with CLEAR_TASK discards the existing task.
            if (!isAdShowing) {
                this.startActivity(new Intent(this.getApplicationContext(), SWRX_SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    }

    public class AppOpenAdManager {
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        public boolean loadFailed = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;
        public boolean shouldShowAd = true;

        /**
         * Builds the request through ConsentSDK for currentActivity. Any exception falls back to a
         * plain AdRequest.
         */
        private AdRequest createAdRequest() {
            try {
                return ConsentSDK.getAdRequest(currentActivity);
            } catch (Exception e) {
                return new AdRequest.Builder().build();
            }
        }

        private void showAdOnForeground(final Activity activity) {
            showAdThenCallback(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {

                }
            });
        }

        /**
         * Without a fresh ad, the listener fires at once and a load starts, so callers are not
         * held up. The ad is shown on currentActivity; the activity argument only serves as the
         * load context.
         */
        private void showAdThenCallback(Activity activity, final OnShowAdCompleteListener listener) {
            if (isShowingAd) {
                return;
            }

            if (!isAdAvailable()) {
                listener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad makes isAdAvailable false, so the following loadAd
                            // is not skipped.
                            appOpenAd = null;
                            isShowingAd = false;

                            listener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            appOpenAd = null;
                            isShowingAd = false;

                            listener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is on screen, which stops onActivityStarted
                            // from replacing currentActivity.
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);


            appOpenAd.show(currentActivity);

        }

        /**
         * E.g. an ad loaded 5 hours ago gives 18,000,000 ms, which is not below 3,600,000 × 4 =
         * 14,400,000, so the method returns false.
         */
        private boolean wasLoadedWithin(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public boolean isAdAvailable() {
            return (appOpenAd != null && wasLoadedWithin(MAX_AD_AGE));
        }

        public boolean isAdLoading() {
            return isLoadingAd;
        }

        public boolean isLoadFailed() {
            return loadFailed;
        }

        public void loadAd(Context context) {
            // Keeps at most one load in flight, and none while a fresh ad is held.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            loadFailed = false;
            isLoadingAd = true;

            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            super.onAdLoaded(appOpenAd);

                            appOpenAd = ad;
                            isLoadingAd = false;
                            // The load timestamp that wasLoadedWithin measures freshness against.
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            isLoadingAd = false;

                            // There is no automatic retry here; the next show attempt without an
                            // ad starts a new load.
                            loadFailed = true;
                        }
                    };

            AdRequest request = createAdRequest();
            // Uses the ad unit id held in SWRX_SplashActivity.appOpen and requests portrait
            // orientation.
            AppOpenAd.load(
                    context, SWRX_SplashActivity.appOpen, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Public entry point for screens that want an ad and a callback once it has ended or was
     * unavailable.
     */
    public void showAdIfAvailable(
            final Activity activity,
            final OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdThenCallback(activity, onShowAdCompleteListener);
    }
}
