/*
 * Opens a web link passed in the launching intent, with a native ad beside it and interstitial ads
 * on entry and on back press, each switched by string flags in the bdcPref preferences. onCreate
 * reads the link, the type and the ad unit ids and preloads an interstitial. It then either
 * launches MainActivity (hasMatch set and type "3") or calls setupAds. setupAds waits three
 * seconds before showInterstitialAd, which opens the page once the ad ends, fails or cannot load,
 * and meanwhile binds and loads the native ad. onResume reruns setupAds once when a preference
 * flag asks for it.
 */
package com.cyreno.neonkeyboard.ledkeyboard.notification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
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
import com.cyreno.neonkeyboard.ledkeyboard.Exit_Screen_Activity;
import com.cyreno.neonkeyboard.ledkeyboard.MyApplication;
import com.cyreno.neonkeyboard.ledkeyboard.R;
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.fenvevel.Functionalities;
import org.fenvevel.android.client.MainActivity;

public class NsCAllsWebActivity extends AppCompatActivity {


    /**
     * Static, so every instance shares it. onCreate overwrites it from fullscreen_notiWebactivity,
     * defaulting to "11", a value onBackPressed treats as a reason to skip the interstitial.
     */
    public static String fullscreenAdId = "0";
    /**
     * Also static; onCreate replaces it with webnotification_native, defaulting to "11".
     */
    public static String nativeAdId = "1";
    /**
     * Made visible in onCreate and hidden as soon as loadWebPage is reached, whether or not the
     * link is then loaded.
     */
    RelativeLayout loadingScreen;
    public WebView webView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    //------------------------------------------inter ads-----------------------------------
    public ProgressDialog progressDialog;
    /**
     * Read from the "link" intent extra and passed to loadWebPage by every ad callback, so it must
     * be set before setupAds runs.
     */
    String link;
    String type;
    /**
     * Held in a field so the loaded-ad listener can ask it whether loading has finished.
     */
    private AdLoader adLoader;

    public NativeAdView nativeAdView;

    private FrameLayout nativeAdContainer;
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Kept as a field so onDestroy can cancel the pending three-second runnable.
     */
    private final Handler delayHandler = new Handler();


    /**
     * Registers each asset view of ad_view with the NativeAdView so populateNativeAd can fetch
     * them through the getters, then starts the load. It must run after setContentView, because
     * every view is looked up by id.
     */
    private void bindNativeAdViews() {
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
        // Video ads in the native slot start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // A load failure only calls super, so the container stays invisible and nothing is
        // retried.
        adLoader = new AdLoader.Builder(this, nativeAdId).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

        }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // The ad is shown only once the loader reports no more loading in
                        // progress. Only then does the container, hidden in onCreate, become
                        // visible.
                        if (!adLoader.isLoading()) {
                            nativeAdContainer.setVisibility(View.VISIBLE);

                            populateNativeAd(ad, nativeAdView);
                        }
                    }
                }).build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * The loading screen is hidden first, so a rejected link leaves an empty web view rather than
     * the loading screen.
     */
    private  void loadWebPage(String url){
        loadingScreen.setVisibility(View.GONE);
        if (!isWebUrl(url)) {
            return;
        }

        webView.setWebViewClient(new WebViewClient() {
            // One dialog per client. It is created on the first resource request and never reset
            // to null, so pages opened later by tapping links show no dialog.
            ProgressDialog loadingDialog;
            @Override
            public void onLoadResource(WebView view, String url) {
                if(loadingDialog == null){
                    loadingDialog = new ProgressDialog(NsCAllsWebActivity.this);
                    loadingDialog.setMessage("Loading...");
                    loadingDialog.setCancelable(true);
                    loadingDialog.show();
                }
            }
            public void onPageFinished(WebView view, String url) {
                // A page can finish before any resource created the dialog.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            // Always returns true, so the web view never navigates on its own. http and https
            // links are reloaded in this same view, and any other scheme is dropped without
            // action.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // File and content access are turned off and JavaScript on before the first loadUrl, so
        // the first page already runs under these settings.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
    /**
     * Headline, body and call-to-action are set without checks. Icon, rating and advertiser are
     * hidden with INVISIBLE when absent, which keeps their layout space. setNativeAd comes last,
     * after every asset view is filled.
     */
    private void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        //-------------customise native ads design----------------------------
        NativeAd.MediaContent mediaContent = nativeAd.getMediaContent();
        // The video end callback only calls super.
        mediaContent.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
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

        adView.setNativeAd(nativeAd);
    }

    /**
     * Every path here ends in loadWebPage(link), so the page opens only after the ad is dismissed
     * or fails, or at once when no ad is shown. It prefers the interstitial cached in AdManager
     * and otherwise loads a fresh one on the spot.
     */
    public void showInterstitialAd() {
        //-------------------------------------interstitial ---------------------------

        if (prefs.getString("showinteratnotific", "0").equalsIgnoreCase("1")) {
            try {
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            MyApplication.isAdShowing = false;
                            AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                            loadWebPage(link);
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            MyApplication.isAdShowing = false;
                            AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                            loadWebPage(link);
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The shared cached ad is cleared once on screen, so no other screen
                            // shows it again; the dismiss and fail callbacks start loading a
                            // replacement.
                            AdManager.interstitialAd = null;
                        }
                    });
                    AdManager.interstitialAd.show(this);
                } else {
                    InterstitialAd.load(NsCAllsWebActivity.this, fullscreenAdId, ConsentSDK.getAdRequest(NsCAllsWebActivity.this), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    MyApplication.isAdShowing = false;
                                    AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                                    loadWebPage(link);
                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    MyApplication.isAdShowing = false;
                                    AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                                    loadWebPage(link);
                                }
                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            });

                            // The flag is raised right before showing; the dismiss and fail
                            // callbacks lower it again.
                            MyApplication.isAdShowing = true;
                            interstitialAd.show(NsCAllsWebActivity.this);
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A load failure triggers AdManager.reloadAds and then opens the page
                            // without an ad.
                            AdManager.reloadAds(getApplicationContext());
                            loadWebPage(link);
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception in the ad path still reloads an interstitial and opens the page.
                AdManager.loadInterstitialAd(getApplicationContext(), fullscreenAdId);
                loadWebPage(link);
                Log.e("getmetype",  "Exception "+e);
            }
        }
        else{
            loadWebPage(link);
        }
    }
    /**
     * super is never called, so back never simply finishes this screen. It either routes to
     * Exit_Screen_Activity with isFromWeb true, usually through an interstitial, or calls
     * finishAffinity. webrunning is cleared first on every path.
     */
    @Override
    public void onBackPressed() {
        Functionalities.webrunning = false;

        // showinteronexitnotifi "1" enables the exit interstitial. Otherwise showexitinnotifi "1"
        // goes straight to the exit screen, and with neither flag the whole task is closed.
        if(prefs.getString("showinteronexitnotifi", "0").equalsIgnoreCase("1")){
            try {
                // A cached ad is used only when the ad unit id is not "11". An id of "11" falls
                // through to the else branch, where the same check sends it to the plain exit
                // path.
                if (AdManager.interstitialAd != null && !fullscreenAdId.equalsIgnoreCase("11")) {
                    MyApplication.isAdShowing = true;
                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            MyApplication.isAdShowing = false;
                            AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                            Intent intent = new Intent(NsCAllsWebActivity.this, Exit_Screen_Activity.class);
                            intent.putExtra("isFromWeb", true);
                            startActivity(intent);
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            MyApplication.isAdShowing = false;
                            AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                            Intent intent = new Intent(NsCAllsWebActivity.this, Exit_Screen_Activity.class);
                            intent.putExtra("isFromWeb", true);
                            startActivity(intent);
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {

                            // Clearing the shared ad once shown stops it from being shown twice; a
                            // replacement is loaded on dismiss or failure.
                            AdManager.interstitialAd = null;
                        }
                    });
                    AdManager.interstitialAd.show(this);
                } else {
                    //IF ADS NOT FOUND ON BACK PRESS THEN WILL LOAD ADS AND SHOW
                    if(!fullscreenAdId.equalsIgnoreCase("11") && prefs.getString("ads_loading_flg_all", "0").equalsIgnoreCase("1")) {
                        // The dialog cannot be cancelled, so back presses are blocked while the ad
                        // loads; both load callbacks dismiss it.
                        ProgressDialog dialog = new ProgressDialog(this);
                        dialog.setCancelable(false);
                        dialog.setMessage("Showing Ads...");
                        dialog.show();

                        InterstitialAd.load(this, fullscreenAdId, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        MyApplication.isAdShowing = false;
                                        AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                                        Intent intent = new Intent(NsCAllsWebActivity.this, Exit_Screen_Activity.class);
                                        intent.putExtra("isFromWeb", true);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        MyApplication.isAdShowing = false;
                                        AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                                        Intent intent = new Intent(NsCAllsWebActivity.this, Exit_Screen_Activity.class);
                                        intent.putExtra("isFromWeb", true);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });

                                MyApplication.isAdShowing = true;
                                interstitialAd.show(NsCAllsWebActivity.this);
                                // The isShowing check keeps dismiss from acting on a dialog that
                                // is already gone.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // Even when loading fails, another interstitial load is started
                                // before the exit screen opens.
                                AdManager.loadInterstitialAd(NsCAllsWebActivity.this.getApplicationContext(), fullscreenAdId);
                                Intent intent = new Intent(NsCAllsWebActivity.this, Exit_Screen_Activity.class);
                                intent.putExtra("isFromWeb", true);
                                startActivity(intent);
                            }
                        });
                    }
                    else{
                        // Both the bulk reload and a single interstitial load are started here, so
                        // a later screen may have an ad ready.
                        AdManager.reloadAds(getApplicationContext());
                        AdManager.loadInterstitialAd(getApplicationContext(), fullscreenAdId);
                        Intent intent = new Intent(this, Exit_Screen_Activity.class);
                        intent.putExtra("isFromWeb", true);
                        startActivity(intent);

                    }
                }

            }catch (Exception e){
                // An exception anywhere above still reaches the exit screen.
                AdManager.loadInterstitialAd(getApplicationContext(), fullscreenAdId);
                Intent intent = new Intent(this, Exit_Screen_Activity.class);
                intent.putExtra("isFromWeb", true);
                startActivity(intent);
            }

        }
        else if(prefs.getString("showexitinnotifi", "0").equalsIgnoreCase("1")){

            Intent intent = new Intent(this, Exit_Screen_Activity.class);
            intent.putExtra("isFromWeb", true);
            startActivity(intent);
        }else {
            // Neither exit flag is set, so this activity and all below it in the task are
            // finished.
            finishAffinity();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);

        Log.e("getmetype", "web ");
        // The screen stays on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.e("getmetype", "next ");

        // link and type stay null when the intent is null or lacks those extras.
        Intent intent = getIntent();
        if (intent != null) {
            link = intent.getStringExtra("link");
            type = getIntent().getStringExtra("type");

        }
        Functionalities.webrunning = true;
        // Raised for the whole time the screen is up; only the ad callbacks in this class lower
        // it.
        MyApplication.isAdShowing = true;

        webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        loadingScreen = findViewById(R.id.rl_loadingscreen);
        loadingScreen.setVisibility(View.VISIBLE);

        prefs = getSharedPreferences("bdcPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Ad unit ids come from preferences; both default to "11" when the keys are missing.
        fullscreenAdId = prefs.getString("fullscreen_notiWebactivity", "11");
        nativeAdId = prefs.getString("webnotification_native", "11");

        //--------------------------------------native ads --------------------
        nativeAdContainer = findViewById(R.id.flNativeAds);
        // INVISIBLE rather than GONE keeps the ad's space reserved in the layout until an ad
        // arrives.
        nativeAdContainer.setVisibility(View.INVISIBLE);

        // Preloading here gives the cached interstitial the three-second delay in which to become
        // ready before showInterstitialAd checks AdManager.interstitialAd.
        AdManager.loadInterstitialAd(getApplicationContext(), fullscreenAdId);

        // When hasMatch is set and type is "3", MainActivity is started with request code 100 and
        // ads are not set up yet. onResume runs setupAds later, once isFromVpnFinish reads "1".
        if (prefs.getBoolean("hasMatch", false) && type.equalsIgnoreCase("3")) {
            startActivityForResult(new Intent(this, MainActivity.class).putExtra("from", "other"), 100);
        }else
            setupAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delayed ad and page load go with the screen.
        delayHandler.removeCallbacksAndMessages(null);
        Functionalities.webrunning = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // isFromVpnFinish is read on every resume and acted on only when it is "1".
            String isFinish = getSharedPreferences("bdcPref", MODE_PRIVATE).getString("isFromVpnFinish", "0");
            if (isFinish.equalsIgnoreCase("1")){
                // The flag is reset with a synchronous commit before setupAds, so a later resume
                // does not schedule a second ad and page load.
                getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "0").commit();
                setupAds();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The interstitial is only scheduled, so bindNativeAdViews runs at once and the native ad
     * loads during the three-second wait.
     */
    void setupAds(){

        //-------------interstitial---------------------
        showAdWithDelay();

        //-------------------- native ---------------
        bindNativeAdViews();
    }
    /**
     * The dialog is built here but not shown; the delayed runnable in showAdWithDelay hides it
     * before the interstitial step.
     */
    public void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Showing Ads");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }
    /**
     * After 3000 ms the runnable runs showInterstitialAd, so the page opens no sooner than three
     * seconds after setupAds. onDestroy cancels the runnable if the screen closes first.
     */
    public void showAdWithDelay() {
        createProgressDialog();
        // A Handler built without a looper takes the looper of the thread that built the activity,
        // the main thread, so run() executes on the UI thread.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.hide();
                showInterstitialAd();
            }
        }, 3000);
    }
}
