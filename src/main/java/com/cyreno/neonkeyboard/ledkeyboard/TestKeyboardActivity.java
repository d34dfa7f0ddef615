/*
 * Activity for trying the keyboard: it shows a text field, a button that walks the user through
 * enabling, selecting and opening the input method, and a large banner ad. onCreate fills the
 * banner through setupBannerAd and, once the splash screen has set initialized to non-zero, starts
 * caching an interstitial through loadInterstitialAd. Every exit goes through onBackPressed, so
 * the system back key and the back arrow behave the same. onBackPressed releases the shared
 * preloaded banner, then shows the cached interstitial or loads one on demand, limited by the
 * counters and timestamps kept in AdManager. Afterwards it opens SWRX_MainActivity and finishes,
 * or only finishes, depending on SWRX_SplashActivity.vkMainAct.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyreno.neonkeyboard.ledkeyboard.keyboard.KeyboardUtils;
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

public class TestKeyboardActivity extends AppCompatActivity {

    /**
     * Public and static, so it can be reached without an activity reference; each onCreate
     * reassigns it to the field in the current layout.
     */
    public static EditText testEditText;
    /**
     * Source of the "fullscreen_testkeyboard" interstitial unit id, which every interstitial load
     * and show check reads; "11" is also the default when the key is absent.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private FrameLayout adContainer;
    AdView adView;
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Filled asynchronously by loadInterstitialAd. It stays null until a load succeeds, and is
     * null again after a failed load or after the ad has shown.
     */
    InterstitialAd interstitialAd;

    /**
     * Puts a banner into ad_view_container and sets the height of layADs to the LARGE_BANNER
     * height converted to pixels. Both branches set that same height, so the layout does not shift
     * when the ad arrives.
     */
    private void setupBannerAd() {
        ViewGroup preloadedBanner;
        try {
            // Reuses AdManager.preloadedBanner only when its tag is exactly Boolean.TRUE. A null
            // banner, a null tag, a non-Boolean tag or FALSE all take the fresh-load branch.
            if (AdManager.preloadedBanner != null &&
                    AdManager.preloadedBanner.getTag() != null &&
                    AdManager.preloadedBanner.getTag() instanceof Boolean && (Boolean) AdManager.preloadedBanner.getTag()) {
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.removeAllViews();
                preloadedBanner = AdManager.preloadedBanner;
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise. The shared banner may still belong to another screen's container, so
                // it is detached first.
                if (preloadedBanner.getParent() != null) {
                    ((ViewGroup) preloadedBanner.getParent()).removeView(preloadedBanner);
                }
                adContainer.addView(preloadedBanner);
                // The LayoutParams object already held by layADs is changed in place; no new
                // params object is set.
                ViewGroup.LayoutParams params = findViewById(R.id.layADs).getLayoutParams();
                params.height = (int) AdManager.dpToPixels(AdSize.LARGE_BANNER.getHeight(), this);
            } else {
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.removeAllViews();
                // Fresh banner for this screen. The unit id and size are both set before loadAd,
                // because the ads SDK needs them before a request.
                adView = new AdView(this);
                adView.setAdUnitId(SWRX_SplashActivity.bannerTestKeyboard);
                adContainer.addView(adView);
                adView.setAdSize(AdSize.LARGE_BANNER);
                ViewGroup.LayoutParams params = findViewById(R.id.layADs).getLayoutParams();
                params.height = (int) AdManager.dpToPixels(AdSize.LARGE_BANNER.getHeight(), this);
                adView.loadAd(ConsentSDK.getAdRequest(this));
            }

        } catch (NullPointerException e) {
            // Fallback when anything above throws a NullPointerException: builds and loads a new
            // banner exactly as the else branch does, so the screen still gets an ad slot.
            adContainer = findViewById(R.id.ad_view_container);
            adContainer.removeAllViews();
            adView = new AdView(this);
            adView.setAdUnitId(SWRX_SplashActivity.bannerTestKeyboard);
            adContainer.addView(adView);
            adView.setAdSize(AdSize.LARGE_BANNER);
            ViewGroup.LayoutParams params = findViewById(R.id.layADs).getLayoutParams();
            params.height = (int) AdManager.dpToPixels(AdSize.LARGE_BANNER.getHeight(), this);
            adView.loadAd(ConsentSDK.getAdRequest(this));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags go before setContentView. requestWindowFeature in particular must run
        // before any content is added, or the framework throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Stores the display size in shared AdManager statics before the layout is inflated and
        // the scaleView calls below run.
        AdManager.screenWidth = getResources().getDisplayMetrics().widthPixels;
        AdManager.screenHeight = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.activity_test_keyboard);

        preferences = getSharedPreferences("bdcPref", MODE_PRIVATE);
        preferencesEditor = preferences.edit();


        // A zero initialized value skips interstitial caching here, and onBackPressed then simply
        // finishes.
        if (SWRX_SplashActivity.initialized != 0) {
            loadInterstitialAd();
        }

        setupBannerAd();

        testEditText = (EditText) findViewById(R.id.et_test_main);
        if (testEditText != null) {
            // When the field loses focus, its text is wiped and focus is released, so each return
            // to the field starts empty.
            testEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        testEditText.getText().clear();
                        testEditText.clearFocus();
                    }
                }
            });
        }

        ImageView btnSettingsPreview = (ImageView) findViewById(R.id.btnSettingsPreview);
        // Handles three states in order. If the keyboard is not enabled, the system input method
        // settings open. If it is enabled but not the active keyboard, the system picker shows. If
        // it is already active, the soft keyboard is toggled so the user can type in the test
        // field.
        btnSettingsPreview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!KeyboardUtils.isKeyboardEnabled(SWRX_MainActivity.appContext)) {
                    startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                } else if (!KeyboardUtils.isKeyboardSelected(SWRX_MainActivity.appContext)) {
                    // getSystemService may return null, so the picker is shown only when a manager
                    // was obtained.
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imeManager != null) {
                        imeManager.showInputMethodPicker();
                    }
                } else {
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imeManager.toggleSoftInput(2, 0);
                }
            }
        });
        ImageView back = findViewById(R.id.back);
        // Sends the on-screen back arrow through the same ad and navigation logic as the system
        // back key.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AdManager.initAdConfig(getApplicationContext());
        // Runs after initAdConfig, so the scaling calls come after that setup step.
        AdManager.scaleView(back, 90, 90, true);
        AdManager.scaleView(testEditText, 925, 131, true);
        AdManager.scaleView(btnSettingsPreview, 299, 201, true);
    }

    /**
     * Loads an interstitial only when none is cached, so repeated calls do not stack requests. The
     * result arrives later on the callback and is only kept for onBackPressed.
     */
    void loadInterstitialAd() {
        if (interstitialAd == null) {
            // Uses the application context, so the load callback holds no reference to this
            // activity. When the preference is absent, the unit id passed is "11".
            InterstitialAd.load(getApplicationContext(), preferences.getString("fullscreen_testkeyboard", "11"), ConsentSDK.getAdRequest(getApplicationContext()),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd1) {
                            interstitialAd = interstitialAd1;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the field on failure lets onBackPressed fall through to its
                            // on-demand load path.
                            interstitialAd = null;
                        }
                    });
        }
    }



    /**
     * Decides in order: release the shared banner, finish at once if ads were never initialized,
     * then pick a navigation mode from vkMainAct. Either mode may show a cached or freshly loaded
     * interstitial first, subject to the frequency cap. adEventCount is bumped once per press
     * whenever initialized is non-zero.
     */
    @Override
    public void onBackPressed() {
        try {
            // If preloadedBanner is already null, destroy throws. The empty catch then skips both
            // the reset and the new preload, and the method carries on.
            AdManager.preloadedBanner.destroy();
            AdManager.preloadedBanner = null;
            // A new banner is preloaded only when bannerPreload is not "11".
            if (!SWRX_SplashActivity.bannerPreload.equals("11")) {
                AdManager.preloadBanner(this, SWRX_SplashActivity.bannerPreload);
            }
        } catch (Exception ex) {
        }
        // With initialized at zero, no interstitial was cached and adEventCount is not
        // incremented.
        if (SWRX_SplashActivity.initialized == 0) {
            finish();
        } else {
            // Mode "1" (any case) opens SWRX_MainActivity after the ad flow. Any other value only
            // finishes this activity.
            if (SWRX_SplashActivity.vkMainAct.equalsIgnoreCase("1")) {
                if ((AdManager.adEventCount%2) == 0) {
                    try {
                        // Uses the ad cached in onCreate, unless the stored unit id is "11" (any
                        // case); in that case the else branch decides whether to load one.
                        if (interstitialAd != null && !preferences.getString("fullscreen_testkeyboard", "11").equalsIgnoreCase("11")) {
                            // Raised before the cap check, so the skip branch below must lower it
                            // again, as the dismiss and failure callbacks also do.
                            MyApplication.isAdShowing = true;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    MyApplication.isAdShowing = false;
                                    // Only a dismissed ad counts toward maxAdsPerInterval. A
                                    // failed show does not use up the allowance.
                                    AdManager.adShownCount++;
                                    Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                                    startActivity(intent);

                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    MyApplication.isAdShowing = false;
                                    Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                                    startActivity(intent);

                                    finish();
                                }

                                // The field is cleared once the ad is on screen, so a shown
                                // interstitial is never shown again.
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    interstitialAd = null;
                                }
                            });

                            // Frequency cap shared through AdManager. Within adIntervalMs of
                            // lastAdShownTime, an ad shows only while adShownCount is below
                            // maxAdsPerInterval. Once the interval has passed, the count resets
                            // and the window restarts. For example, with a 60000 ms interval and a
                            // maximum of 2, a third ad 30 s into the window is skipped.
                            long elapsedTime = SystemClock.elapsedRealtime() - AdManager.lastAdShownTime;
                            if (elapsedTime < AdManager.adIntervalMs) {
                                // Still within the current ad interval.
                                if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                    interstitialAd.show(TestKeyboardActivity.this);
                                } else {
                                    // Cap reached: the ad is kept unshown and navigation goes on
                                    // as if no ad existed.
                                    MyApplication.isAdShowing = false;
                                    Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // The ad interval has passed.
                                AdManager.adShownCount = 0; // Reset the ad count
                                // lastAdShownTime moves only when a new window opens. Ads inside a
                                // window leave it alone, so the window stays anchored to its first
                                // ad.
                                AdManager.lastAdShownTime = SystemClock.elapsedRealtime(); // Update the last ad shown time
                                interstitialAd.show(TestKeyboardActivity.this);
                            }
                        } else {
                            // On-demand load, only when a unit id other than "11" is stored and
                            // adsLoadingFlgActivity is "1" (any case). Otherwise the user goes
                            // straight to the main screen.
                            if (!preferences.getString("fullscreen_testkeyboard", "11").equalsIgnoreCase("11") && SWRX_SplashActivity.adsLoadingFlgActivity.equalsIgnoreCase("1")) {
                                final ProgressDialog progressDialog = new ProgressDialog(TestKeyboardActivity.this);
                                // Non-cancelable, so the back key cannot close the dialog while
                                // the load is pending.
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                // The dialog appears only when the cap would allow a show. When
                                // the cap is reached, the load still runs, but the user sees no
                                // dialog and onAdLoaded then skips the ad.
                                long elapsedTime = SystemClock.elapsedRealtime() - AdManager.lastAdShownTime;
                                if (elapsedTime < AdManager.adIntervalMs) {
                                    // Still within the current ad interval.
                                    if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                        progressDialog.show();
                                    }
                                } else {
                                    progressDialog.show();
                                }
                                // Uses the activity context. The callbacks below finish the
                                // navigation, so until the load ends, this press leaves the
                                // activity open.
                                InterstitialAd.load(this, preferences.getString("fullscreen_testkeyboard", "11"), ConsentSDK.getAdRequest(this),
                                        new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                                // A later back press has already opened the main
                                                // screen and closed this one.
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                // The same dismiss and failure handling as the
                                                // cached-ad path. No field is cleared on show,
                                                // because this ad is only held in the callback
                                                // parameter.
                                                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        // Called when fullscreen content is dismissed.
                                                        MyApplication.isAdShowing = false;
                                                        AdManager.adShownCount++;
                                                        Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        MyApplication.isAdShowing = false;
                                                        Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                    }
                                                });
                                                // Raised before the cap check, like the cached path.
                                                // The cap-reached branch lowers it before leaving.
                                                MyApplication.isAdShowing = true;
                                                long elapsedTime = SystemClock.elapsedRealtime() - AdManager.lastAdShownTime;
                                                if (elapsedTime < AdManager.adIntervalMs) {
                                                    // Still within the current ad interval.
                                                    if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                                        ad.show(TestKeyboardActivity.this);
                                                    } else {
                                                        MyApplication.isAdShowing = false;
                                                        Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } else {
                                                    // The ad interval has passed.
                                                    AdManager.adShownCount = 0; // Reset the ad count
                                                    AdManager.lastAdShownTime = SystemClock.elapsedRealtime(); // Update the last ad shown time
                                                    ad.show(TestKeyboardActivity.this);
                                                }
                                                // The guard matters because the dialog may never
                                                // have been shown when the cap was already reached
                                                // at press time.
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                // Code to be executed when an ad request fails.
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                // The dialog is dismissed before this check, so it
                                                // is closed even when the activity is already
                                                // finishing.
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                                                startActivity(intent);

                                                finish();
                                            }
                                        });
                            } else {
                                // No usable unit id, or on-demand loading is turned off: go to the
                                // main screen without an ad.
                                Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                                startActivity(intent);

                                finish();
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception in the ad flow still opens the main screen and finishes,
                        // so the back press never leaves the user stuck here.
                        Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Odd adEventCount: this press shows no ad.
                    Intent intent = new Intent(TestKeyboardActivity.this, SWRX_MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Non-main mode: the ad logic mirrors the branch above, but every exit only calls
                // finish and no parity check is applied, so an ad may be tried on every press.
                try {
                    // Same test as the main mode: a cached ad and a unit id other than "11".
                    if (interstitialAd != null && !preferences.getString("fullscreen_testkeyboard", "11").equalsIgnoreCase("11")) {
                        MyApplication.isAdShowing = true;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                MyApplication.isAdShowing = false;
                                AdManager.adShownCount++;
                                // Closes this activity instead of starting SWRX_MainActivity.
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                MyApplication.isAdShowing = false;
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                interstitialAd = null;
                            }
                        });

                        long elapsedTime = SystemClock.elapsedRealtime() - AdManager.lastAdShownTime;
                        if (elapsedTime < AdManager.adIntervalMs) {
                            // Still within the current ad interval.
                            if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                interstitialAd.show(TestKeyboardActivity.this);
                            } else {
                                MyApplication.isAdShowing = false;
                                finish();
                            }
                        } else {
                            // The ad interval has passed.
                            AdManager.adShownCount = 0; // Reset the ad count
                            AdManager.lastAdShownTime = SystemClock.elapsedRealtime(); // Update the last ad shown time
                            interstitialAd.show(TestKeyboardActivity.this);
                        }
                    } else {
                        // Same on-demand conditions and dialog-before-load order as the main mode.
                        if (!preferences.getString("fullscreen_testkeyboard", "11").equalsIgnoreCase("11") && SWRX_SplashActivity.adsLoadingFlgActivity.equalsIgnoreCase("1")) {
                            final ProgressDialog progressDialog = new ProgressDialog(TestKeyboardActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Showing Ads...");
                            long elapsedTime = SystemClock.elapsedRealtime() - AdManager.lastAdShownTime;
                            if (elapsedTime < AdManager.adIntervalMs) {
                                // Still within the current ad interval.
                                if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                    progressDialog.show();
                                }
                            } else {
                                progressDialog.show();
                            }
                            InterstitialAd.load(this, preferences.getString("fullscreen_testkeyboard", "11"), ConsentSDK.getAdRequest(this),
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                                            // Dismissal counts toward the cap, and both dismissal
                                            // and failure close the activity.
                                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    // Called when fullscreen content is dismissed.
                                                    MyApplication.isAdShowing = false;
                                                    AdManager.adShownCount++;
                                                    finish();
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    MyApplication.isAdShowing = false;
                                                    finish();
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                }
                                            });
                                            MyApplication.isAdShowing = true;
                                            long elapsedTime = SystemClock.elapsedRealtime() - AdManager.lastAdShownTime;
                                            if (elapsedTime < AdManager.adIntervalMs) {
                                                // Still within the current ad interval.
                                                if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                                    ad.show(TestKeyboardActivity.this);
                                                } else {
                                                    MyApplication.isAdShowing = false;
                                                    finish();
                                                }
                                            } else {
                                                // The ad interval has passed.
                                                AdManager.adShownCount = 0; // Reset the ad count
                                                AdManager.lastAdShownTime = SystemClock.elapsedRealtime(); // Update the last ad shown time
                                                ad.show(TestKeyboardActivity.this);
                                            }
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            // Code to be executed when an ad request fails.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }

                                            // A failed load still closes the screen, after the
                                            // dialog is dismissed.
                                            finish();
                                        }
                                    });
                        } else {
                            finish();
                        }
                    }
                } catch (Exception ex) {
                    // Any exception falls back to a plain finish.
                    finish();
                }
            }
            // Runs right after the ad flow starts, before any async callback, so the count rises
            // once per press whether or not an ad ends up showing.
            AdManager.adEventCount++;
        }
    }


}
