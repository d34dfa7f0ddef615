/*
 * Screen that translates typed text between two languages picked from dialog lists, and shows
 * banner and interstitial ads. onCreate sizes the views, wires the clicks and places a banner. The
 * label taps open list dialogs whose picks return through onSourceLanguageClick and onClick, and
 * the centre image hands off to TranslateClickListener. That listener and the callback, ticker and
 * updater classes read and write this activity's package fields directly: binding, the language
 * codes, progress, progressRunnable, handler, progressDialog, progressBinding and translated. One
 * lastClickTime debounces the label taps, the translate tap and back presses together. Back
 * presses may show an interstitial, gated by SWRX_SplashActivity flags and AdManager counters,
 * before the activity finishes.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import lang.picker.ui.adapter.FirstLanguageAdapter;
import lang.picker.ui.adapter.SecondLanguageAdapter;
import lang.picker.ui.listener.FirstLanguageClickListener;
import lang.picker.ui.listener.SecondLanguageClickListener;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyreno.neonkeyboard.ledkeyboard.binding.LanguageFirstDialogBinding;
import com.cyreno.neonkeyboard.ledkeyboard.binding.LanguageSecondDialogBinding;
import com.cyreno.neonkeyboard.ledkeyboard.binding.ProgressDialogBinding;
import com.cyreno.neonkeyboard.ledkeyboard.binding.TextTranslatorActivityBinding;
import com.cyreno.neonkeyboard.ledkeyboard.model.LanguageItem;
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Text_TranslatorActivity extends AppCompatActivity implements SecondLanguageClickListener, FirstLanguageClickListener {

    /**
     * Set in onCreate; the helper classes reach every view through this binding.
     */
    TextTranslatorActivityBinding binding;

    /**
     * Each list is rebuilt from a fresh name array every time its dialog opens, so adapter
     * positions index the current list.
     */
    ArrayList<LanguageItem> sourceLanguages,targetLanguages;
    LanguageFirstDialogBinding sourceDialogBinding;
    LanguageSecondDialogBinding targetDialogBinding;
    ProgressDialogBinding progressBinding;
    FirstLanguageAdapter sourceAdapter;
    SecondLanguageAdapter targetAdapter;
    /**
     * languageDialog holds whichever list dialog opened last. progressDialog is recreated for each
     * translation by showProgressDialog and dismissed by the callbacks or updaters.
     */
    Dialog languageDialog,progressDialog;
    /**
     * After a list pick these hold language names. They become codes only when
     * resolveSourceLanguage and resolveTargetLanguage run at translate time.
     */
    String sourceLangCode,targetLangCode,sourceLanguageNames[];
    /**
     * Set only when this screen builds its own banner; onDestroy destroys it, while a preloaded
     * banner is destroyed in onBackPressed instead.
     */
    private AdView adView;
    ArrayList<String> recentTexts;
    private FrameLayout adContainer;
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Minimum gap between accepted taps, compared against differences of
     * SystemClock.elapsedRealtime().
     */
    public final int clickIntervalMs = 1500;
    /**
     * Shared by both label taps, the translate tap and back presses, so an accepted tap on any of
     * them blocks all of them for clickIntervalMs. Because it starts at 0, the first tap passes
     * once the device has been up longer than the interval.
     */
    long lastClickTime = 0;

    /**
     * Shared step counter for the progress bar: the ticker threads write it and the updaters read
     * it. A full run goes from 0 to 105.
     */
    int progress = 0;
    /**
     * Holds the last updater a ticker posted. Each post overwrites it, so removeCallbacks with
     * this value withdraws at most that one runnable.
     */
    Runnable progressRunnable;
    /**
     * Created during construction, so it posts to the main looper; SavedTranslateCallback replaces
     * it on each successful translation of the second box.
     */
    Handler handler = new Handler();

    /**
     * False until the first result is shown. After that, the translate button reads the second
     * input box instead of the first.
     */
    boolean translated = false;


    /**
     * Returns true when any entry from getAllNetworkInfo has the type name WIFI or MOBILE, in any
     * case, and is connected. Other type names count as offline.
     */
    final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetworkAvailable = false;
        boolean isWiFiAvailable = false;
        boolean isMobileAvailable = false;

        // The loop never stops early; one connected WIFI or MOBILE entry is enough for a true
        // result.
        for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                isWiFiAvailable = true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                isMobileAvailable = true;
            }
        }
        if (isWiFiAvailable || isMobileAvailable) {
            isNetworkAvailable = true;
        }
        return isNetworkAvailable;
    }

    /**
     * Called for a pick in the target list, since this activity is passed to SecondLanguageAdapter
     * as its listener. It copies the item's name into the label and targetLangCode, then closes
     * the dialog.
     */
    @Override
    public void onClick(int position) {
        // A name, not a code; resolveTargetLanguage overwrites it from the label before the next
        // request.
        targetLangCode = targetLanguages.get(position).getName();
        binding.languageLayoutItem.secondLanguageText.setText(targetLanguages.get(position).getName());

        languageDialog.dismiss();
        // Hides the arrow that showTargetLanguageDialog made visible.
        binding.languageLayoutItem.secondLanguageArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Source-list counterpart of onClick; position indexes sourceLanguages as built by
     * populateSourceLanguages.
     */
    @Override
    public void onSourceLanguageClick(int position) {
        sourceLangCode = sourceLanguages.get(position).getName();
        binding.languageLayoutItem.firstLanguageText.setText(sourceLanguages.get(position).getName());

        languageDialog.dismiss();
        binding.languageLayoutItem.firstLanguageArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns the source label's trimmed text into the code passed to TranslateAPI; for example,
     * "GERMAN" becomes "de". Any text with no case, including AUTO_DETECT at the top of the list,
     * falls to the default "en-IN".
     */
    public void resolveSourceLanguage() {

        sourceLangCode = binding.languageLayoutItem.firstLanguageText.getText().toString().trim();

        // A String switch matches with equals, so the text must match a case exactly, upper case
        // included; the trim removes surrounding spaces.
        switch (sourceLangCode) {

            case "AFRIKAANS":
                sourceLangCode = "af";
                break;
            case "ALBANIAN":
                sourceLangCode = "sq";
                break;
            case "ARABIC":
                sourceLangCode = "ar";
                break;
            case "ARMENIAN":
                sourceLangCode = "hy";
                break;
            case "AZERBAIJANI":
                sourceLangCode = "az";
                break;
            case "BASQUE":
                sourceLangCode = "eu";
                break;
            case "BELARUSIAN":
                sourceLangCode = "be";
                break;
            case "BENGALI":
                sourceLangCode = "bn";
                break;
            case "BULGARIAN":
                sourceLangCode = "bg";
                break;
            case "CATALAN":
                sourceLangCode = "ca";
                break;
            // CHINESE and CHINESE_SIMPLIFIED give the same code.
            case "CHINESE":
                sourceLangCode = "zh-CN";
                break;
            case "CROATIAN":
                sourceLangCode = "hr";
                break;
            case "CZECH":
                sourceLangCode = "cs";
                break;
            case "DANISH":
                sourceLangCode = "da";
                break;
            case "DUTCH":
                sourceLangCode = "nl";
                break;
            // ENGLISH yields the same code as the default branch.
            case "ENGLISH":
                sourceLangCode = "en-IN";
                break;
            case "ESTONIAN":
                sourceLangCode = "et";
                break;
            case "FILIPINO":
                sourceLangCode = "tl";
                break;
            case "FINNISH":
                sourceLangCode = "fi";
                break;
            case "FRENCH":
                sourceLangCode = "fr";
                break;
            case "GALICIAN":
                sourceLangCode = "gl";
                break;
            case "GEORGIAN":
                sourceLangCode = "ka";
                break;
            case "GERMAN":
                sourceLangCode = "de";
                break;
            case "GREEK":
                sourceLangCode = "el";
                break;
            case "GUJARATI":
                sourceLangCode = "gu";
                break;
            case "HAITIAN_CREOLE":
                sourceLangCode = "ht";
                break;
            case "HEBREW":
                sourceLangCode = "iw";
                break;
            case "HINDI":
                sourceLangCode = "hi";
                break;
            case "HUNGARIAN":
                sourceLangCode = "hu";
                break;
            case "ICELANDIC":
                sourceLangCode = "is";
                break;
            case "INDONESIAN":
                sourceLangCode = "id";
                break;
            case "IRISH":
                sourceLangCode = "ga";
                break;
            case "ITALIAN":
                sourceLangCode = "it";
                break;
            case "JAPANESE":
                sourceLangCode = "ja";
                break;
            case "KANNADA":
                sourceLangCode = "kn";
                break;
            case "KOREAN":
                sourceLangCode = "ko";
                break;
            case "LATIN":
                sourceLangCode = "la";
                break;
            case "LATVIAN":
                sourceLangCode = "lv";
                break;
            case "LITHUANIAN":
                sourceLangCode = "lt";
                break;
            case "MACEDONIAN":
                sourceLangCode = "mk";
                break;
            case "MALAY":
                sourceLangCode = "ms";
                break;
            case "MALTESE":
                sourceLangCode = "mt";
                break;
            case "NORWEGIAN":
                sourceLangCode = "no";
                break;
            case "PERSIAN":
                sourceLangCode = "fa";
                break;
            case "POLISH":
                sourceLangCode = "pl";
                break;
            case "PORTUGUESE":
                sourceLangCode = "pt";
                break;
            case "ROMANIAN":
                sourceLangCode = "ro";
                break;
            case "RUSSIAN":
                sourceLangCode = "ru";
                break;
            case "SERBIAN":
                sourceLangCode = "sr";
                break;
            case "SLOVAK":
                sourceLangCode = "sk";
                break;
            case "SLOVENIAN":
                sourceLangCode = "sl";
                break;
            case "SPANISH":
                sourceLangCode = "es";
                break;
            case "SWAHILI":
                sourceLangCode = "sw";
                break;
            case "SWEDISH":
                sourceLangCode = "sv";
                break;
            case "TAMIL":
                sourceLangCode = "ta";
                break;
            case "TELUGU":
                sourceLangCode = "te";
                break;
            case "THAI":
                sourceLangCode = "th";
                break;
            case "TURKISH":
                sourceLangCode = "tr";
                break;
            case "UKRAINIAN":
                sourceLangCode = "uk";
                break;
            case "URDU":
                sourceLangCode = "ur";
                break;
            case "VIETNAMESE":
                sourceLangCode = "vi";
                break;
            case "WELSH":
                sourceLangCode = "cy";
                break;
            case "YIDDISH":
                sourceLangCode = "yi";
                break;
            case "CHINESE_SIMPLIFIED":
                sourceLangCode = "zh-CN";
                break;
            case "CHINESE_TRADITIONAL":
                sourceLangCode = "zh-TW";
                break;
            // Reached for AUTO_DETECT and for any label text not listed, such as the value set by
            // onActivityResult.
            default:
                sourceLangCode = "en-IN";
                break;
        }
    }

    /**
     * Applies the same table as resolveSourceLanguage to the target label and differs only in the
     * fallback: unmatched text, AUTO_DETECT included, gives "hi". Both switches must be changed
     * together when a language is added.
     */
    public void resolveTargetLanguage() {
        targetLangCode = binding.languageLayoutItem.secondLanguageText.getText().toString().trim();

        switch (targetLangCode) {

            case "AFRIKAANS":
                targetLangCode = "af";
                break;
            case "ALBANIAN":
                targetLangCode = "sq";
                break;
            case "ARABIC":
                targetLangCode = "ar";
                break;
            case "ARMENIAN":
                targetLangCode = "hy";
                break;
            case "AZERBAIJANI":
                targetLangCode = "az";
                break;
            case "BASQUE":
                targetLangCode = "eu";
                break;
            case "BELARUSIAN":
                targetLangCode = "be";
                break;
            case "BENGALI":
                targetLangCode = "bn";
                break;
            case "BULGARIAN":
                targetLangCode = "bg";
                break;
            case "CATALAN":
                targetLangCode = "ca";
                break;
            case "CHINESE":
                targetLangCode = "zh-CN";
                break;
            case "CROATIAN":
                targetLangCode = "hr";
                break;
            case "CZECH":
                targetLangCode = "cs";
                break;
            case "DANISH":
                targetLangCode = "da";
                break;
            case "DUTCH":
                targetLangCode = "nl";
                break;
            case "ENGLISH":
                targetLangCode = "en-IN";
                break;
            case "ESTONIAN":
                targetLangCode = "et";
                break;
            case "FILIPINO":
                targetLangCode = "tl";
                break;
            case "FINNISH":
                targetLangCode = "fi";
                break;
            case "FRENCH":
                targetLangCode = "fr";
                break;
            case "GALICIAN":
                targetLangCode = "gl";
                break;
            case "GEORGIAN":
                targetLangCode = "ka";
                break;
            case "GERMAN":
                targetLangCode = "de";
                break;
            case "GREEK":
                targetLangCode = "el";
                break;
            case "GUJARATI":
                targetLangCode = "gu";
                break;
            case "HAITIAN_CREOLE":
                targetLangCode = "ht";
                break;
            case "HEBREW":
                targetLangCode = "iw";
                break;
            case "HINDI":
                targetLangCode = "hi";
                break;
            case "HUNGARIAN":
                targetLangCode = "hu";
                break;
            case "ICELANDIC":
                targetLangCode = "is";
                break;
            case "INDONESIAN":
                targetLangCode = "id";
                break;
            case "IRISH":
                targetLangCode = "ga";
                break;
            case "ITALIAN":
                targetLangCode = "it";
                break;
            case "JAPANESE":
                targetLangCode = "ja";
                break;
            case "KANNADA":
                targetLangCode = "kn";
                break;
            case "KOREAN":
                targetLangCode = "ko";
                break;
            case "LATIN":
                targetLangCode = "la";
                break;
            case "LATVIAN":
                targetLangCode = "lv";
                break;
            case "LITHUANIAN":
                targetLangCode = "lt";
                break;
            case "MACEDONIAN":
                targetLangCode = "mk";
                break;
            case "MALAY":
                targetLangCode = "ms";
                break;
            case "MALTESE":
                targetLangCode = "mt";
                break;
            case "NORWEGIAN":
                targetLangCode = "no";
                break;
            case "PERSIAN":
                targetLangCode = "fa";
                break;
            case "POLISH":
                targetLangCode = "pl";
                break;
            case "PORTUGUESE":
                targetLangCode = "pt";
                break;
            case "ROMANIAN":
                targetLangCode = "ro";
                break;
            case "RUSSIAN":
                targetLangCode = "ru";
                break;
            case "SERBIAN":
                targetLangCode = "sr";
                break;
            case "SLOVAK":
                targetLangCode = "sk";
                break;
            case "SLOVENIAN":
                targetLangCode = "sl";
                break;
            case "SPANISH":
                targetLangCode = "es";
                break;
            case "SWAHILI":
                targetLangCode = "sw";
                break;
            case "SWEDISH":
                targetLangCode = "sv";
                break;
            case "TAMIL":
                targetLangCode = "ta";
                break;
            case "TELUGU":
                targetLangCode = "te";
                break;
            case "THAI":
                targetLangCode = "th";
                break;
            case "TURKISH":
                targetLangCode = "tr";
                break;
            case "UKRAINIAN":
                targetLangCode = "uk";
                break;
            case "URDU":
                targetLangCode = "ur";
                break;
            case "VIETNAMESE":
                targetLangCode = "vi";
                break;
            case "WELSH":
                targetLangCode = "cy";
                break;
            case "YIDDISH":
                targetLangCode = "yi";
                break;
            case "CHINESE_SIMPLIFIED":
                targetLangCode = "zh-CN";
                break;
            case "CHINESE_TRADITIONAL":
                targetLangCode = "zh-TW";
                break;
            // Also catches the literal "hi" that onActivityResult writes into the label, so it
            // still resolves to "hi".
            default:
                targetLangCode = "hi";
                break;
        }

    }

    /**
     * Sizes the fixed views through AdManager, passing each view with a width and height. Every
     * dialog method repeats this prepareScreen-then-setViewSize order.
     */
    public void setupViewSizes() {
        AdManager.prepareScreen(this);
        AdManager.setViewSize(binding.backImgText, 90, 90);
        AdManager.setViewSize(binding.topTitleLayout, 1080, 152);
        AdManager.setViewSize(binding.languageLayoutItem.firstLangRelative, 480, 160);
        AdManager.setViewSize(binding.languageLayoutItem.secondLangRelative, 480, 160);
        AdManager.setViewSize(binding.languageLayoutItem.firstRoundPressImg, 90, 90);
        AdManager.setViewSize(binding.languageLayoutItem.secondRoundPressImg, 90, 90);
        AdManager.setViewSize(binding.languageLayoutItem.firstLanguageArrow, 50, 50);
        AdManager.setViewSize(binding.languageLayoutItem.secondLanguageArrow, 50, 50);
        AdManager.setViewSize(binding.mainEditRelative, 900, 975);
        AdManager.setViewSize(binding.resultLayout, 900, 278);
        AdManager.setViewSize(binding.resultLayoutSec, 900, 278);
        AdManager.setViewSize(binding.relativeSecondEdit, 900, 535);
        AdManager.setViewSize(binding.bottomButtonRelative, 1080, 229);
        AdManager.setViewSize(binding.centerImageView, 220, 220);
    }

    /**
     * Rebuilds targetLanguages with one LanguageItem per name, in array order, so AUTO_DETECT is
     * position 0 and onClick positions follow this order. It also overwrites sourceLanguageNames,
     * which populateSourceLanguages fills with the same names.
     */
    public void populateTargetLanguages() {
        targetLanguages = new ArrayList<>();

        sourceLanguageNames = new String[]{"AUTO_DETECT", "AFRIKAANS", "ALBANIAN", "ARABIC", "ARMENIAN", "AZERBAIJANI", "BELARUSIAN", "BENGALI", "BULGARIAN", "CATALAN", "CHINESE", "CROATIAN", "CZECH", "DANISH", "DUTCH", "ENGLISH", "ESTONIAN", "FILIPINO", "FINNISH", "FRENCH", "GALICIAN", "GEORGIAN", "GERMAN", "GREEK", "GUJARATI", "HAITIAN_CREOLE", "HEBREW", "HINDI", "HUNGARIAN", "ICELANDIC", "INDONESIAN", "IRISH", "ITALIAN", "JAPANESE", "KANNADA", "KOREAN", "LATIN", "LATVIAN", "LITHUANIAN", "MACEDONIAN", "MALAY", "MALTESE", "NORWEGIAN", "PERSIAN", "POLISH", "PORTUGUESE", "ROMANIAN", "RUSSIAN", "SERBIAN", "SLOVAK", "SLOVENIAN", "SPANISH", "SWAHILI", "SWEDISH", "TAMIL", "TELUGU", "THAI", "TURKISH", "UKRAINIAN", "URDU", "VIETNAMESE", "WELSH", "YIDDISH", "CHINESE_SIMPLIFIED", "CHINESE_TRADITIONAL"};

        List<String> stringList = new ArrayList<>(Arrays.asList(sourceLanguageNames));
        for (int i = 0; i < stringList.size(); i++) {
            String gLanguage = stringList.get(i);
            targetLanguages.add(new LanguageItem(gLanguage));
        }

        // Logs the whole list at error level under the tag "both" each time the dialog opens.
        Log.e("both", "final arraylist :-" + targetLanguages);

    }

    /**
     * Attaches the two label taps, the translate tap and the back image. All of them share the
     * lastClickTime debounce, the back image through onBackPressed.
     */
    public void setupClickListeners() {
        binding.languageLayoutItem.firstLangRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejected taps leave lastClickTime unchanged, so the window is measured from the
                // last accepted tap.
                if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                showSourceLanguageDialog();
            }
        });

        binding.languageLayoutItem.secondLangRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                showTargetLanguageDialog();
            }
        });

        // The translation flow lives in TranslateClickListener, which works on this activity's
        // fields directly.
        binding.centerImageView.setOnClickListener(new TranslateClickListener(this));

        binding.backImgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same debounced back flow and ad handling as the system back button.
                onBackPressed();
            }
        });
    }

    /**
     * Fills a language label from a returned Intent: request 1 sets the source label from the
     * extra "SelectItem", and request 2 sets the target label from "SelectItemSecond". A non-OK
     * result resets the source label to AUTO_DETECT and the target label to "hi". At translate
     * time these resolve to "en-IN" and "hi" through the default branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == this.RESULT_OK) {
                // data is read only on RESULT_OK.
                String value = data.getStringExtra("SelectItem");
                binding.languageLayoutItem.firstLanguageText.setText(value);
                String sName = ("onActivityResult: " + binding.languageLayoutItem.firstLanguageText.getText().toString().trim());
            } else {
                binding.languageLayoutItem.firstLanguageText.setText("AUTO_DETECT");
            }

        }if (requestCode == 2) {
            if (resultCode == this.RESULT_OK) {
                String value = data.getStringExtra("SelectItemSecond");
                binding.languageLayoutItem.secondLanguageText.setText(value);
                String sName = ("onActivityResult: " + binding.languageLayoutItem.secondLanguageText.getText().toString().trim());
            } else {
                binding.languageLayoutItem.secondLanguageText.setText("hi");
            }

        }

    }

    /**
     * Ends the screen through an ad flow. On an even adShowCounter it shows a cached interstitial,
     * loads one behind a "Showing Ads..." dialog, or finishes directly; on an odd counter it
     * finishes at once. Each finishing path calls AdManager.onAdFlowFinished, except the
     * odd-counter one. While an ad is showing, finish() waits for the ad's dismiss or failure
     * callback.
     */
    @Override
    public void onBackPressed() {
        // A back press rejected by the debounce leaves the screen and its banner as they are.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // A null banner throws here, and the catch skips the re-preload.
        try {
            AdManager.preloadedBanner.destroy();
            AdManager.preloadedBanner = null;
            // A replacement banner is preloaded with bannerPreload only when that value differs
            // from "11".
            if (!SWRX_SplashActivity.bannerPreload.equals("11")) {
                AdManager.preloadBanner(Text_TranslatorActivity.this, SWRX_SplashActivity.bannerPreload);
            }
        } catch (Exception exception) {
        }

        // A flag of "0" resets the counter, so an ad is tried on every back press
        if (SWRX_SplashActivity.vkTextTransAct.equalsIgnoreCase("0")) {
            AdManager.adShowCounter = 0;

        }

        // Show an ad on every second back press
        if (AdManager.adShowCounter % 2 == 0) {

            try {
                // A cached interstitial is used only while fullscreenTextTranslatorBack differs
                // from "11"; the same value serves as the ad unit id for InterstitialAd.load
                // below.
                if (AdManager.interstitialAd != null && !SWRX_SplashActivity.fullscreenTextTranslatorBack.equalsIgnoreCase("11")) {
                    // Set before any show attempt. Each callback below clears it, and so does the
                    // cap branch when no ad is shown.
                    MyApplication.isAdShowing = true;

                    AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            MyApplication.isAdShowing = false;
                            // Only dismissed ads count toward maxAdsPerInterval; a failed show
                            // does not.
                            AdManager.adShownCount++;
                            AdManager.onAdFlowFinished(Text_TranslatorActivity.this);
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            MyApplication.isAdShowing = false;
                            AdManager.onAdFlowFinished(Text_TranslatorActivity.this);
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The cached ad is cleared once shown, so a later press finds no
                            // cached ad here unless one has been stored again.
                            AdManager.interstitialAd = null;
                        }
                    });

                    // Inside the interval, ads show only until adShownCount reaches maxAdsPerInterval.
                    // adShownCount grows by one per dismissed ad. Once the interval has passed, the
                    // count resets and a new interval starts now.
                    if (SystemClock.elapsedRealtime() - AdManager.lastAdShownTime < AdManager.adIntervalMs) {
                        if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                            AdManager.interstitialAd.show(this);
                        } else {
                            MyApplication.isAdShowing = false;
                            AdManager.onAdFlowFinished(this);
                            finish();
                        }
                    } else {
                        // A new interval counts from 0, and the dismissal callback then makes the
                        // count 1.
                        AdManager.adShownCount = 0;
                        AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
                        AdManager.interstitialAd.show(this);
                    }

                } else if (!SWRX_SplashActivity.fullscreenTextTranslatorBack.equalsIgnoreCase("11") && SWRX_SplashActivity.adsLoadingFlgActivity.equalsIgnoreCase("1")) {

                    // The dialog cannot be cancelled, so the user waits until a load callback
                    // dismisses it.
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Showing Ads...");

                    // Mirrors the check in onAdLoaded. When the interval cap is already reached,
                    // the dialog is not shown, yet the load still runs and onAdLoaded then
                    // finishes without showing.
                    boolean isInCooldown = SystemClock.elapsedRealtime() - AdManager.lastAdShownTime < AdManager.adIntervalMs;

                    if (!isInCooldown || AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                        progressDialog.show();
                    }

                    InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Same show callbacks as the cached path, except that
                            // onAdShowedFullScreenContent clears no stored ad, since this one is
                            // held only locally.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    MyApplication.isAdShowing = false;
                                    AdManager.adShownCount++;
                                    AdManager.onAdFlowFinished(Text_TranslatorActivity.this);
                                    finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    MyApplication.isAdShowing = false;
                                    AdManager.onAdFlowFinished(Text_TranslatorActivity.this);
                                    finish();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            });

                            // Set right before the cooldown check. The finish-without-show
                            // branch clears it again and ends the ad flow.
                            MyApplication.isAdShowing = true;

                            if (SystemClock.elapsedRealtime() - AdManager.lastAdShownTime < AdManager.adIntervalMs) {
                                if (AdManager.adShownCount < AdManager.maxAdsPerInterval) {
                                    interstitialAd.show(Text_TranslatorActivity.this);
                                } else {
                                    MyApplication.isAdShowing = false;
                                    AdManager.onAdFlowFinished(Text_TranslatorActivity.this);
                                    finish();
                                }
                            } else {
                                // Starting a fresh interval works as in the cached path: the count
                                // resets and the interval begins now.
                                AdManager.adShownCount = 0;
                                AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
                                interstitialAd.show(Text_TranslatorActivity.this);
                            }

                            // The isShowing check covers loads started while the cap was reached,
                            // where the dialog was never shown.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }


                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // A failed load ends the flow and leaves without an ad.
                            AdManager.onAdFlowFinished(Text_TranslatorActivity.this);
                            finish();
                        }
                    };

                    // Uses fullscreenTextTranslatorBack as the ad unit id, with the request built
                    // by ConsentSDK.getAdRequest.
                    InterstitialAd.load(this,SWRX_SplashActivity.fullscreenTextTranslatorBack, ConsentSDK.getAdRequest(this), adLoadCallback);

                } else {
                    // No cached ad and on-demand loading not enabled: leave at once.
                    AdManager.onAdFlowFinished(this);
                    finish();
                }

            } catch (Exception e) {
                Log.e("TAG", "callAdsForAllActivity: " + e.getMessage());
                AdManager.onAdFlowFinished(this);
                finish();
            }

        } else {
            // On an odd counter the activity finishes without calling onAdFlowFinished.
            finish();
        }

        // The counter is incremented after the branch. With vkTextTransAct at "0" it is reset to
        // 0, the ad path runs, and the counter ends at 1 on every press.
        AdManager.adShowCounter++;
    }

    /**
     * Inflates the layout first, because setupViewSizes needs the binding and loadBannerAd looks
     * up views with findViewById, which works only after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = TextTranslatorActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        recentTexts = new ArrayList<>();
        setupViewSizes();
        setupClickListeners();
        loadBannerAd();

        // The input panel starts visible; ProgressUIUpdater hides it once a result is shown.
        binding.mainEditRelative.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        SharedPreferences sharedPreferences = getSharedPreferences("default", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Destroys only the banner this screen created itself.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Same rebuild as populateTargetLanguages, for sourceLanguages, so the source list also has
     * AUTO_DETECT at position 0.
     */
    public void populateSourceLanguages() {
        sourceLanguages = new ArrayList<>();

        sourceLanguageNames = new String[]{"AUTO_DETECT", "AFRIKAANS", "ALBANIAN", "ARABIC", "ARMENIAN", "AZERBAIJANI", "BELARUSIAN", "BENGALI", "BULGARIAN", "CATALAN", "CHINESE", "CROATIAN", "CZECH", "DANISH", "DUTCH", "ENGLISH", "ESTONIAN", "FILIPINO", "FINNISH", "FRENCH", "GALICIAN", "GEORGIAN", "GERMAN", "GREEK", "GUJARATI", "HAITIAN_CREOLE", "HEBREW", "HINDI", "HUNGARIAN", "ICELANDIC", "INDONESIAN", "IRISH", "ITALIAN", "JAPANESE", "KANNADA", "KOREAN", "LATIN", "LATVIAN", "LITHUANIAN", "MACEDONIAN", "MALAY", "MALTESE", "NORWEGIAN", "PERSIAN", "POLISH", "PORTUGUESE", "ROMANIAN", "RUSSIAN", "SERBIAN", "SLOVAK", "SLOVENIAN", "SPANISH", "SWAHILI", "SWEDISH", "TAMIL", "TELUGU", "THAI", "TURKISH", "UKRAINIAN", "URDU", "VIETNAMESE", "WELSH", "YIDDISH", "CHINESE_SIMPLIFIED", "CHINESE_TRADITIONAL"};

        List<String> stringList = new ArrayList<>(Arrays.asList(sourceLanguageNames));
        for (int i = 0; i < stringList.size(); i++) {
            String gLanguage = stringList.get(i);
            sourceLanguages.add(new LanguageItem(gLanguage));
        }

        Log.e("both", "final arraylist second :-" + sourceLanguages);
    }

    /**
     * Builds a new Dialog on every call and stores it in languageDialog, which
     * onSourceLanguageClick dismisses. Outside taps do not close it. The list is filled after
     * show(), and the adapter receives this activity as both context and click listener.
     */
    public void showSourceLanguageDialog() {
        sourceDialogBinding = LanguageFirstDialogBinding.inflate(getLayoutInflater());
        languageDialog = new Dialog(this);

        // A transparent window background leaves only the inflated layout visible.
        languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        languageDialog.setCanceledOnTouchOutside(false);
        languageDialog.setContentView(sourceDialogBinding.getRoot());
        languageDialog.show();

        AdManager.prepareScreen(this);
        AdManager.setViewSize(sourceDialogBinding.container, 650, 1100);

        populateSourceLanguages();

        sourceDialogBinding.firstRecyclerView.setHasFixedSize(true);
        sourceDialogBinding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        sourceAdapter = new FirstLanguageAdapter(sourceLanguages, this, this);
        sourceDialogBinding.firstRecyclerView.setAdapter(sourceAdapter);

        // The arrow stays visible while the list is open; onSourceLanguageClick hides it.
        binding.languageLayoutItem.firstLanguageArrow.setVisibility(View.VISIBLE);
    }

    /**
     * Target-list counterpart of showSourceLanguageDialog; it shares the languageDialog field, so
     * onClick dismisses this dialog.
     */
    public void showTargetLanguageDialog() {
        targetDialogBinding = LanguageSecondDialogBinding.inflate(getLayoutInflater());
        languageDialog = new Dialog(this);

        languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        languageDialog.setCanceledOnTouchOutside(false);
        languageDialog.setContentView(targetDialogBinding.getRoot());
        languageDialog.show();

        AdManager.prepareScreen(this);
        AdManager.setViewSize(targetDialogBinding.container, 650, 1100);

        populateTargetLanguages();

        targetDialogBinding.secondRecyclerView.setHasFixedSize(true);
        targetDialogBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        targetAdapter = new SecondLanguageAdapter(this.targetLanguages, this, this);
        targetDialogBinding.secondRecyclerView.setAdapter(targetAdapter);

        binding.languageLayoutItem.secondLanguageArrow.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a new dialog and binding for each translation. The callbacks dismiss progressDialog
     * and the updaters write the bar through progressBinding, so this must run before the request
     * is sent, as TranslateClickListener does.
     */
    public void showProgressDialog() {
        progressBinding = ProgressDialogBinding.inflate(getLayoutInflater());
        progressDialog = new Dialog(this);

        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(progressBinding.getRoot());
        progressDialog.show();

        AdManager.prepareScreen(this);
        AdManager.setViewSize(progressBinding.constraintLayoutProgress, 620, 351);
        AdManager.setViewSize(progressBinding.translatingImg, 294, 61);
        AdManager.setViewSize(progressBinding.imageViewProgress, 266, 266);
    }

    /**
     * Places a banner in ad_view_container and sets layADs to the LARGE_BANNER height. A preloaded
     * banner is reused only when its tag is Boolean true. Otherwise, when no banner was preloaded,
     * or after a NullPointerException, a new AdView with unit bannerTextTrans is created and
     * loaded.
     */
    private void loadBannerAd() {
        try {
            if (AdManager.preloadedBanner != null) {

                // A missing, non-Boolean or false tag leads to a fresh banner instead of reuse.
                if (AdManager.preloadedBanner.getTag() != null && AdManager.preloadedBanner.getTag() instanceof Boolean && (Boolean) AdManager.preloadedBanner.getTag()) {
                    adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                    adContainer.removeAllViews();
                    // A view can have only one parent, so the preloaded banner is detached from
                    // any earlier container before it is added here.
                    if (AdManager.preloadedBanner.getParent() != null)
                        ((ViewGroup) AdManager.preloadedBanner.getParent()).removeView(AdManager.preloadedBanner);
                    adContainer.addView(AdManager.preloadedBanner);
                    // AdSize.getHeight() is in density-independent pixels; the converted value is
                    // cast to int for the layout height.
                    findViewById(R.id.layADs).getLayoutParams().height = (int) AdManager.dpToPixels(AdSize.LARGE_BANNER.getHeight(), this);
                } else {
                    adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                    adContainer.removeAllViews();
                    adView = new AdView(this);
                    adView.setAdUnitId(SWRX_SplashActivity.bannerTextTrans);
                    adContainer.addView(adView);
                    // The unit id and the size must both be set before loadAd is called.
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    findViewById(R.id.layADs).getLayoutParams().height = (int) AdManager.dpToPixels(AdSize.LARGE_BANNER.getHeight(), this);
                    adView.loadAd(ConsentSDK.getAdRequest(this));
                }
            } else {
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                adContainer.removeAllViews();
                adView = new AdView(this);
                adView.setAdUnitId(SWRX_SplashActivity.bannerTextTrans);
                adContainer.addView(adView);
                adView.setAdSize(AdSize.LARGE_BANNER);
                findViewById(R.id.layADs).getLayoutParams().height = (int) AdManager.dpToPixels(AdSize.LARGE_BANNER.getHeight(), this);
                adView.loadAd(ConsentSDK.getAdRequest(this));
            }
        } catch (NullPointerException e) {
            adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            adContainer.removeAllViews();
            adView = new AdView(this);
            adView.setAdUnitId(SWRX_SplashActivity.bannerTextTrans);
            adContainer.addView(adView);
            adView.setAdSize(AdSize.LARGE_BANNER);
            findViewById(R.id.layADs).getLayoutParams().height = (int) AdManager.dpToPixels(AdSize.LARGE_BANNER.getHeight(), this);
            adView.loadAd(ConsentSDK.getAdRequest(this));
        }
    }
}
