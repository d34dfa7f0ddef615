/*
 * Runs a start screen that shows a native ad card in place of a logo when one loads, opens two
 * other screens from its buttons, and turns the back key into an exit flow that may first show an
 * interstitial ad. onCreate builds the window and layout, sizes a loading dialog, starts the
 * native ad request and wires the buttons; loadNativeAd and populateNativeAdView then fill the ad
 * card asynchronously. State is shared through static fields of SWRX_SplashActivity (ad unit ids
 * and flags), AdManager (a preloaded interstitial and the screen size) and
 * MyApplication.isAdShowing. Each back-key route, once its ad is dismissed, fails or is skipped,
 * ends by opening Exit_Screen_Activity and clearing the running flags of MainActivity and
 * Functionalities.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.fenvevel.Functionalities;
import org.fenvevel.android.client.MainActivity;

public class SWRX_StartActivity extends AppCompatActivity {

    /**
     * Time of the last handled back press, from SystemClock.elapsedRealtime. Presses less than
     * 2000 ms after it are ignored: a second press 1500 ms later does nothing, while one 2100 ms
     * later runs the exit flow again.
     */
    private long lastBackPressTime = 0;
    ImageView startButton;
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private AdLoader adLoader;
    public NativeAdView nativeAdView;
    /**
     * Holds the native ad card. onCreate sets it to GONE, and only the ad-loaded callback makes it
     * visible.
     */
    private FrameLayout nativeAdsContainer;
    private PowerManager.WakeLock wakeLock;
    Dialog loadingDialog;
    ImageView logoView;
    ImageView settingsButton;

    /**
     * Returns true only when an active network exists and reports itself connected. With no
     * default network, getActiveNetworkInfo returns null, which gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binds each asset view inside the ad card to its NativeAdView role so the SDK knows which
     * views show the headline, icon and so on, then starts the request. Every lookup goes through
     * the activity's layout, so setContentView must already have run.
     */
    private void setupNativeAdView() {
        nativeAdView = (NativeAdView) findViewById(R.id.ad_view);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        loadNativeAd();

    }


    /**
     * Hides the logo while the request is in flight. The failure listener restores it, so the logo
     * comes back only when no ad arrives.
     */
    private void loadNativeAd() {
        findViewById(R.id.logo).setVisibility(View.INVISIBLE);
        // setStartMuted(false) makes video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        // The ad unit id is read from a static field of SWRX_SplashActivity, so that field must be
        // set before this screen is created.
        adLoader = new AdLoader.Builder(this, SWRX_SplashActivity.nativeIdStart)
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        findViewById(R.id.logo).setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public void onNativeAdLoaded(NativeAd
                                                         nativeAd) {
                        // isLoading is false once the loader has finished its request. Only then
                        // is the card made visible and filled.
                        if (!adLoader.isLoading()) {
                            nativeAdsContainer.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView);
                        }
                    }
                }).build();

        // The request is built by ConsentSDK rather than by a plain AdRequest.Builder, and the
        // interstitial request in onBackPressed is built the same way.
        AdRequest adRequest = ConsentSDK.getAdRequest(SWRX_StartActivity.this);

        adLoader.loadAd(adRequest);

    }

    /**
     * Copies the ad's text and image assets into the views registered in setupNativeAdView.
     * Headline, body and call to action are always set. Icon, star rating and advertiser may be
     * null and are then hidden with INVISIBLE, which keeps their layout space so the rest of the
     * card does not shift.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The callback adds nothing to the default end-of-video handling.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset is filled, so the view is registered with an ad
        // whose content is already shown.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Replaces the default back action with an exit flow, tried in this order: show the
     * interstitial already held in AdManager; otherwise, when adsLoadingFlg is "1", load one from
     * the fullscreenStartBack id behind a progress dialog; otherwise exit at once. A
     * fullscreenStartBack value of "11" skips both ad routes. super.onBackPressed is never called,
     * so this method does not finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 2000) {
            return;
        }
        lastBackPressTime = SystemClock.elapsedRealtime();
        // An exception thrown while setting up or showing the ad lands in the outer catch, which
        // runs the same exit steps, so a failure there still reaches the exit screen.
        try {
            if (AdManager.interstitialAd != null && !SWRX_SplashActivity.fullscreenStartBack.equalsIgnoreCase("11")) {

                // The flag is set true before show and goes back to false on dismiss or on a
                // failure to show.
                MyApplication.isAdShowing = true;
                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        MyApplication.isAdShowing = false;
                        // The exit screen opens only after the ad closes, not while it is on
                        // screen.
                        startActivity(new Intent(getApplicationContext(), Exit_Screen_Activity.class));
                        MainActivity.isRunning = false;
                        Functionalities.webrunning = false;
                        // checkVPNStatus and appViewClone are static members of MainActivity. When
                        // the check returns true, a JavaScript function runs in that web view. Any
                        // exception here, including one from a null view, is swallowed, and the
                        // exit screen has already been started by then.
                        try {
                            if (MainActivity.checkVPNStatus()
                            ) {
                                MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");

                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        MyApplication.isAdShowing = false;

                        startActivity(new Intent(getApplicationContext(), Exit_Screen_Activity.class));
                        MainActivity.isRunning = false;
                        Functionalities.webrunning = false;
                        try {
                            if (MainActivity.checkVPNStatus()
                            ) {
                                MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");

                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the shared reference once the ad is shown stops the same
                        // interstitial from being shown twice. A later back press then takes the
                        // load-on-demand route, or exits directly.
                        AdManager.interstitialAd = null;

                    }
                });
                AdManager.interstitialAd.show(SWRX_StartActivity.this);
            } else {
                if (!SWRX_SplashActivity.fullscreenStartBack.equalsIgnoreCase("11") && SWRX_SplashActivity.adsLoadingFlg.equalsIgnoreCase("1")) {
                    // The dialog cannot be cancelled, so the user waits until the load either
                    // succeeds or fails; both callbacks dismiss it.
                    final ProgressDialog progressDialog = new ProgressDialog(SWRX_StartActivity.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Showing Ads...");
                    progressDialog.show();

                    AdRequest adRequest = ConsentSDK.getAdRequest(SWRX_StartActivity.this);
                    // fullscreenStartBack serves here as the ad unit id, and it is the same string
                    // compared with "11" above.
                    InterstitialAd.load(SWRX_StartActivity.this, SWRX_SplashActivity.fullscreenStartBack, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                        @Override
                                        public void onAdDismissedFullScreenContent() {

                                            MyApplication.isAdShowing = false;
                                            startActivity(new Intent(getApplicationContext(), Exit_Screen_Activity.class));
                                            MainActivity.isRunning = false;
                                            Functionalities.webrunning = false;
                                            try {
                                                if (MainActivity.checkVPNStatus()
                                                ) {
                                                    MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");

                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

                                            MyApplication.isAdShowing = false;

                                            startActivity(new Intent(getApplicationContext(), Exit_Screen_Activity.class));
                                            MainActivity.isRunning = false;
                                            Functionalities.webrunning = false;
                                            try {
                                                if (MainActivity.checkVPNStatus()
                                                ) {
                                                    MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");

                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                        }
                                    });

                                    // On this route isAdShowing is set only once an ad has
                                    // actually loaded, just before show is requested.
                                    MyApplication.isAdShowing = true;
                                    interstitialAd.show(SWRX_StartActivity.this);

                                    // The isShowing check keeps dismiss from acting on a dialog
                                    // that has already closed.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    // A failed load goes straight to the exit steps. isAdShowing
                                    // needs no reset here because this route never set it.
                                    startActivity(new Intent(getApplicationContext(), Exit_Screen_Activity.class));
                                    MainActivity.isRunning = false;
                                    Functionalities.webrunning = false;
                                    try {
                                        if (MainActivity.checkVPNStatus()
                                        ) {
                                            MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");

                                        }
                                    } catch (Exception e) {
                                    }

                                }
                            });
                } else {
                    // Reached when fullscreenStartBack is "11", or when no ad is preloaded and
                    // adsLoadingFlg is not "1": exit with no ad.
                    startActivity(new Intent(getApplicationContext(), Exit_Screen_Activity.class));
                    MainActivity.isRunning = false;
                    Functionalities.webrunning = false;
                    try {
                        if (MainActivity.checkVPNStatus()
                        ) {
                            MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");

                        }
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            // Fallback for any exception in the ad setup above; it repeats the exit steps with
            // their own swallowed JavaScript call.
            startActivity(new Intent(getApplicationContext(), Exit_Screen_Activity.class));
            MainActivity.isRunning = false;
            Functionalities.webrunning = false;
            try {
                if (MainActivity.checkVPNStatus()
                ) {
                    MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");

                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The order matters here: window flags and features come before setContentView, the layout
     * before any findViewById, and nativeAdsContainer is assigned before setupNativeAdView starts
     * the request that later makes it visible.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must be called before setContentView. FLAG_KEEP_SCREEN_ON keeps the
        // display awake while this window is visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The screen size in pixels is stored in AdManager's static fields before the resizeView
        // calls further down.
        AdManager.screenWidth = getResources().getDisplayMetrics().widthPixels;
        AdManager.screenHeight = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.swrx_activity_start);

        // The dialog uses the MaterialDialogSheet style and its own layout. Its inner layout is
        // sized next.
        loadingDialog = new Dialog(SWRX_StartActivity.this, R.style.MaterialDialogSheet);
        loadingDialog.setContentView(R.layout.swrx_cforcat_dialog);

        LinearLayout ll = loadingDialog.findViewById(R.id.layout);

        // The box scales a 852 x 555 size from a 1080 x 1920 reference to the real screen. On 1080
        // x 1920 it stays 852 x 555; on 720 x 1280 it becomes 720*852/1080 = 568 by 1280*555/1920
        // = 370. Integer division truncates the result.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 852 / 1080, getResources().getDisplayMetrics().heightPixels * 555 / 1920);
        layoutParams.gravity = Gravity.CENTER;
        ll.setLayoutParams(layoutParams);

        // Starts hidden so that nothing but the logo shows until an ad has loaded.
        nativeAdsContainer = findViewById(R.id.flNativeAds);
        nativeAdsContainer.setVisibility(View.GONE);

        setupNativeAdView();

        // When offline, the logo is shown at once instead of waiting for the ad request to report
        // its failure.
        if (!isNetworkAvailable())
        {
            findViewById(R.id.logo).setVisibility(View.VISIBLE);
        }
        ImageView imageView = loadingDialog.findViewById(R.id.gif);
        // Glide loads the loading drawable into the dialog's gif view, which also animates it when
        // it is a GIF.
        Glide.with(SWRX_StartActivity.this).load(R.drawable.loading).into(imageView);

        logoView = findViewById(R.id.logo);
        startButton = findViewById(R.id.btnStart);
        // The start button opens SWRX_SetupActivity on top of this screen without finishing it.
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                startActivity(new Intent(SWRX_StartActivity.this, SWRX_SetupActivity.class));
            }
        });


        settingsButton = findViewById(R.id.btnsetting);
        // The settings button opens MoreActivity on top of this screen without finishing it.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                startActivity(new Intent(SWRX_StartActivity.this, MoreActivity.class));
            }
        });


        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen at full brightness while held. The string is only the
        // lock's tag.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        /////////////////////////////////////////////resizing//////////////////////////////////////////

        /////logo
        AdManager.resizeView(logoView, 1080, 1078, false);

        /////////btnStart
        AdManager.resizeView(startButton, 728, 229, false);

        //////////btn Settings
        AdManager.resizeView(settingsButton, 728, 229, false);

        ////text start
        AdManager.resizeView(findViewById(R.id.textStart),459, 216, false);


        // Subscribes this install to a Firebase Cloud Messaging topic so it receives messages sent
        // to that topic. The completion listener is empty, so a failed subscription goes
        // unnoticed.
        FirebaseMessaging.getInstance().subscribeToTopic("fire_Neon_LED_Keyboard")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });

    }

    /**
     * onResume only calls super and adds nothing of its own.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
