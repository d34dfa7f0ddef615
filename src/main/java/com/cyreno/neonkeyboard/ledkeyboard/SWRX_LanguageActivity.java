/*
 * Shows a language picker with English, Hindi and Gujarati rows. It ticks the row matching the
 * "inputLangvg" value in default SharedPreferences, and on a tap it saves the new index both there
 * and in the static SoftKeyboard.inputLanguage, then asks a running keyboard view to redraw. While
 * the screen is open, a native ad is loaded into a card that shows a shimmer placeholder until the
 * ad arrives. On back, the iAmFromInside intent extra picks the route: either an interstitial flow
 * that reads and updates static counters on AdManager and then finishes, or a jump to
 * SWRX_MainActivity.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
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
import com.facebook.shimmer.ShimmerFrameLayout;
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
import com.cyreno.neonkeyboard.ledkeyboard.MyKeyboard.SoftKeyboard;
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

public class SWRX_LanguageActivity extends AppCompatActivity {


    Dialog dialog;

    SharedPreferences sVg;
    ImageView backButton;
    ImageView englishCheck, hindiCheck, gujaratiCheck;
    LinearLayout englishLayout, hindiLayout, gujaratiLayout;
    /**
     * Defaults to true and is overwritten in onCreate from the intent extra of the same name. True
     * sends back presses through the interstitial flow; false opens SWRX_MainActivity instead.
     */
    boolean iAmFromInside = true;

    ShimmerFrameLayout shimmerLayout;

    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Kept as a field so the loaded-ad listener built inside loadNativeAd can ask this same loader
     * whether it is still loading.
     */
    private AdLoader adLoader;

    private FrameLayout adsFrame;
    public NativeAdView nativeAdView;


    /**
     * Returns true only when there is an active network and it reports connected. A null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Registers each child view with the NativeAdView so the ad SDK knows which views hold the
     * headline, body, icon and so on. populateNativeAd later reads them back through the getters,
     * so this must run first. It ends by starting the load, so onCreate always requests an ad,
     * even offline.
     */
    private void bindAdViews() {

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

    private void loadNativeAd() {

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();


        // The ad unit id comes from the static SWRX_SplashActivity.nativeIdLanguage, and video ads
        // start unmuted. A load failure is only logged here.
        adLoader = new AdLoader.Builder(this, SWRX_SplashActivity.nativeIdLanguage)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("ADS_UTILS", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }

                })
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The card is made visible and filled only once isLoading reports no more
                        // pending ads. The shimmer placeholder is stopped whether or not the ad
                        // was shown.
                        if (!adLoader.isLoading()) {
                            findViewById(R.id.native_layout).setVisibility(View.VISIBLE);
                            adsFrame.setVisibility(View.VISIBLE);
                            populateNativeAd(nativeAd, nativeAdView);
                        }
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);

                    }


                })

                .build();

        // The request comes from ConsentSDK.getAdRequest rather than a plain AdRequest builder.
        AdRequest request = ConsentSDK.getAdRequest(SWRX_LanguageActivity.this);
        adLoader.loadAd(request);
    }

    /**
     * Copies the ad's text into the views bound in bindAdViews and colours them from the hex
     * strings in SWRX_SplashActivity. Color.parseColor throws IllegalArgumentException if one of
     * those strings is not a valid colour. Optional fields (icon, rating, advertiser) are hidden
     * when absent.
     */
    private void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(SWRX_SplashActivity.nativeTextColor));
        ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(SWRX_SplashActivity.nativeTextColor));
        ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(SWRX_SplashActivity.nativeTextColor));

        adView.getCallToActionView().setBackgroundColor(Color.parseColor(SWRX_SplashActivity.nativeBtnColor));
        // The rating bar is fetched by id and its progress drawable is tinted with the button
        // colour using SRC_ATOP, so the stars take that colour.
        RatingBar ratingBar = (RatingBar) adView.findViewById(R.id.ad_stars);
        ratingBar.getProgressDrawable().setColorFilter(Color.parseColor(SWRX_SplashActivity.nativeBtnColor), PorterDuff.Mode.SRC_ATOP);

        NativeAd.Image icon = nativeAd.getIcon();
        // INVISIBLE rather than GONE keeps the icon's space, so the card layout does not shift
        // when an ad has no icon.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // getStarRating returns a boxed Double that may be null, so it is checked before
        // floatValue is called.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every view is filled, so the ad is attached to a fully populated view.
        adView.setNativeAd(nativeAd);

    }



    /**
     * Clears all three ticks. Each row's click handler calls this before showing its own tick, so
     * at most one tick is visible.
     */
    public void hideCheckmarks() {
        englishCheck.setVisibility(View.INVISIBLE);
        hindiCheck.setVisibility(View.INVISIBLE);
        gujaratiCheck.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onBackPressed() {
        if (iAmFromInside) {
            // When vkLangAct is "0", the counter is reset on every press, so the even test below
            // always passes and an interstitial is tried on each back press. Otherwise the static
            // counter alternates. For example, starting at 0 the first press tries an ad and the
            // counter becomes 1, then the next press just finishes.
            if (SWRX_SplashActivity.vkLangAct.equalsIgnoreCase("0")) {
                AdManager.adCallCount = 0;
            }
            // Interstitials are shown on every other call, capped per time interval.
            if (AdManager.adCallCount % 2 == 0) {
                try {

                    // This path uses the preloaded AdManager.interstitialAd, unless
                    // fullscreenLangBack is the string "11". isAdShowing is set before showing so
                    // other code reading it sees the ad as active.
                    if ((AdManager.interstitialAd != null) && !SWRX_SplashActivity.fullscreenLangBack.equalsIgnoreCase("11")) {
                        MyApplication.isAdShowing = true;

                        // Dismissal counts one shown ad, preloads the next and finishes. A show
                        // failure preloads and finishes without counting. Once the ad is on
                        // screen, the cached reference is cleared so the same ad object is not
                        // shown again.
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.isAdShowing = false;
                                AdManager.adShownCount = AdManager.adShownCount + 1;
                                AdManager.loadInterstitialAd(SWRX_LanguageActivity.this);
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MyApplication.isAdShowing = false;
                                AdManager.loadInterstitialAd(SWRX_LanguageActivity.this);
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                AdManager.interstitialAd = null;
                            }

                        });

                        // Within adIntervalMs of lastAdShownTime, an ad is shown only while
                        // adShownCount is below maxAdsPerInterval. For example, if the cap were 3,
                        // a fourth back press in the same window would just finish. Past the
                        // window, the counter and timestamp restart and the ad is shown.
                        if (SystemClock.elapsedRealtime() - AdManager.lastAdShownTime < AdManager.adIntervalMs) {


                            if ((AdManager.adShownCount < AdManager.maxAdsPerInterval)) {
                                AdManager.interstitialAd.show(SWRX_LanguageActivity.this);
                            } else {
                                MyApplication.isAdShowing = false;
                                finish();
                            }
                        } else {
                            // Past the interval, a new window starts with the count at 0 and the
                            // timestamp set to now. After this ad is dismissed the count is 1, so
                            // with a cap of 3, two more ads could be shown in this window.
                            AdManager.adShownCount = 0;
                            AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
                            AdManager.interstitialAd.show(SWRX_LanguageActivity.this);
                        }
                    } else if (!SWRX_SplashActivity.fullscreenLangBack.equalsIgnoreCase("11") && SWRX_SplashActivity.adsLoadingFlgActivity.equalsIgnoreCase("1")) {
                        final ProgressDialog progressDialog = new ProgressDialog(this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage(
                                "Showing Ads...");
                        // The "Showing Ads..." dialog is only shown when the cap would allow an
                        // ad. When the cap is reached no spinner appears, and the load callback
                        // finishes the activity without showing the ad.
                        if (SystemClock.elapsedRealtime() - AdManager.lastAdShownTime < AdManager.adIntervalMs) {
                            if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                progressDialog.show();
                            }
                        } else {
                            progressDialog.show();
                        }

                        AdRequest adRequest = ConsentSDK.getAdRequest(SWRX_LanguageActivity.this);
                        InterstitialAd.load(SWRX_LanguageActivity.this, SWRX_SplashActivity.fullscreenLangBack, adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                MyApplication.isAdShowing = false;
                                                AdManager.adShownCount = AdManager.adShownCount + 1;
                                                AdManager.loadInterstitialAd(SWRX_LanguageActivity.this);
                                                finish();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                MyApplication.isAdShowing = false;
                                                AdManager.loadInterstitialAd(SWRX_LanguageActivity.this);
                                                finish();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                            }

                                        });
                                        // Uses the same per-interval cap as the cached-ad path,
                                        // applied to the freshly loaded ad instead of
                                        // AdManager.interstitialAd.
                                        MyApplication.isAdShowing = true;
                                        if (SystemClock.elapsedRealtime() - AdManager.lastAdShownTime < AdManager.adIntervalMs) {

                                            if ((AdManager.adShownCount < AdManager.maxAdsPerInterval)) {
                                                interstitialAd.show(SWRX_LanguageActivity.this);
                                            } else {
                                                MyApplication.isAdShowing = false;
                                                finish();
                                            }
                                        } else {
                                            AdManager.adShownCount = 0;
                                            AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
                                            interstitialAd.show(SWRX_LanguageActivity.this);
                                        }

                                        // The progress dialog is closed after show is called, so
                                        // it covers the gap between the load finishing and the ad
                                        // appearing.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }


                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        // On a failed load, the spinner is removed, the shared
                                        // interstitial is preloaded for later, and the screen
                                        // closes so the back press still takes effect.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        AdManager.loadInterstitialAd(SWRX_LanguageActivity.this);
                                        finish();
                                    }
                                });
                    } else {
                        // Neither ad path applies, for example when fullscreenLangBack is "11":
                        // the back press just preloads and finishes.
                        AdManager.loadInterstitialAd(SWRX_LanguageActivity.this);
                        finish();
                    }

                } catch (Exception e) {
                    // Any exception in the ad flow still preloads and finishes, so a back press
                    // always closes the screen.
                    Log.e("TAG", "callAdsForAllActivity: " + e.getMessage());
                    AdManager.loadInterstitialAd(SWRX_LanguageActivity.this);
                    finish();
                }
            } else {
                finish();
            }

            // Incremented after every in-app back press, whichever branch ran. The counter is
            // static, so it carries across activities that also use AdManager.adCallCount.
            AdManager.adCallCount++;
        } else {
            // Opened from outside the app flow: back goes to the main screen, and finish removes
            // this screen from the stack.
            startActivity(new Intent(SWRX_LanguageActivity.this, SWRX_MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features are requested before setContentView; requestWindowFeature throws
        // AndroidRuntimeException if called after content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The screen size is stored on AdManager before any of the AdManager.setSize calls at the
        // end of this method.
        AdManager.screenWidth = width;
        AdManager.screenHeight = height;

        setContentView(R.layout.swrx_activity_language);

        dialog = new Dialog(SWRX_LanguageActivity.this, R.style.MaterialDialogSheet);
        dialog.setContentView(R.layout.swrx_cforcat_dialog);

        // Dialog size is scaled from a 1080x1920 reference layout.
        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.layout);
        // Integer arithmetic truncates. For example, on a 720x1280 screen the width is
        // 852*720/1080 = 568 and the height is 555*1280/1920 = 370.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((852 * getResources().getDisplayMetrics().widthPixels) / 1080, (555 * getResources().getDisplayMetrics().heightPixels) / 1920);
        layoutParams.gravity = Gravity.CENTER;
        ll.setLayoutParams(layoutParams);

        shimmerLayout = findViewById(R.id.shimmerEffect);

        adsFrame = findViewById(R.id.flNativeAds);
        // The ad frame stays invisible until onNativeAdLoaded shows it. INVISIBLE keeps its space
        // in the layout.
        adsFrame.setVisibility(View.INVISIBLE);
        bindAdViews();
        // Offline, or with the native id equal to "11", the placeholder and the whole native block
        // are hidden. The load started by bindAdViews still runs, and it will stop the shimmer
        // again if an ad arrives.
        if (!isNetworkAvailable() || SWRX_SplashActivity.nativeIdLanguage.equals("11")) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            findViewById(R.id.native_layout).setVisibility(View.GONE);
        } else {
            shimmerLayout.startShimmer();
            shimmerLayout.setVisibility(View.VISIBLE);
        }

        // Glide loads the loading drawable into the dialog's image view.
        ImageView gifImageView = dialog.findViewById(R.id.gif);
        Glide
                .with(this)
                .load(R.drawable.loading)
                .into(gifImageView);
        backButton = findViewById(R.id.img_back);

        englishLayout = findViewById(R.id.l_english);
        hindiLayout = findViewById(R.id.l_hindi);
        gujaratiLayout = findViewById(R.id.l_gujarati);

        englishCheck = findViewById(R.id.img_check_english);
        hindiCheck = findViewById(R.id.img_check_hindi);
        gujaratiCheck = findViewById(R.id.img_check_gujarati);
        hideCheckmarks();

        // Defaults to true when the extra is absent, matching the field's initial value.
        iAmFromInside = getIntent().getBooleanExtra("iAmFromInside", true);

        sVg = PreferenceManager.getDefaultSharedPreferences(SWRX_LanguageActivity.this);
        // Index 0 is English, 1 Hindi and 2 Gujarati, and a missing key reads as 0. Any other
        // stored value leaves every tick hidden.
        int inputLang = sVg.getInt("inputLangvg", 0);

        if (inputLang == 0) {
            englishCheck.setVisibility(View.VISIBLE);
        } else if (inputLang == 1) {
            hindiCheck.setVisibility(View.VISIBLE);
        } else if (inputLang == 2) {
            gujaratiCheck.setVisibility(View.VISIBLE);
        }

        // The on-screen back arrow goes through onBackPressed, so it takes the same ad and
        // navigation path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SWRX_LanguageActivity.this.onBackPressed();
            }
        });

        // Updates the tick, the static SoftKeyboard.inputLanguage read by the running keyboard,
        // and the stored preference. apply writes asynchronously. The keyboard view is only
        // invalidated when the service instance and its view both exist, which requests a redraw
        // without restarting the keyboard.
        englishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideCheckmarks();
                englishCheck.setVisibility(View.VISIBLE);
                SoftKeyboard.inputLanguage = 0;
                SharedPreferences.Editor editor = sVg.edit();
                editor.putInt("inputLangvg", 0);
                editor.apply();

                if (SoftKeyboard.instance != null && SoftKeyboard.instance.keyboardView != null) {
                    SoftKeyboard.instance.keyboardView.invalidate();
                }

            }
        });

        // Same steps as the English row, with index 1.
        hindiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCheckmarks();
                hindiCheck.setVisibility(View.VISIBLE);
                SoftKeyboard.inputLanguage = 1;
                SharedPreferences.Editor editor = sVg.edit();
                editor.putInt("inputLangvg", 1);
                editor.apply();
                if (SoftKeyboard.instance != null && SoftKeyboard.instance.keyboardView != null) {
                    SoftKeyboard.instance.keyboardView.invalidate();
                }

            }
        });

        // Same steps as the English row, with index 2.
        gujaratiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCheckmarks();
                gujaratiCheck.setVisibility(View.VISIBLE);
                SoftKeyboard.inputLanguage = 2;
                SharedPreferences.Editor editor = sVg.edit();
                editor.putInt("inputLangvg", 2);
                editor.apply();

                if (SoftKeyboard.instance != null && SoftKeyboard.instance.keyboardView != null) {
                    SoftKeyboard.instance.keyboardView.invalidate();
                }

            }
        });

        ImageView dividerOne = findViewById(R.id.divider1);
        ImageView dividerTwo = findViewById(R.id.divider2);
        ImageView dividerThree = findViewById(R.id.divider3);

        // Sizes are passed as raw numbers to AdManager.setSize. The dividers' width of 1080 equals
        // the reference width used to scale the dialog above.
        AdManager.setSize(backButton, 90, 90, true);
        AdManager.setSize(dividerOne, 1080, 2, true);
        AdManager.setSize(dividerTwo, 1080, 2, true);
        AdManager.setSize(dividerThree, 1080, 2, true);

        AdManager.setSize(englishCheck, 74, 74, true);
        AdManager.setSize(hindiCheck, 74, 74, true);
        AdManager.setSize(gujaratiCheck, 74, 74, true);

    }
}
