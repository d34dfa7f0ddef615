/*
 * Covers the translator home, the text translator screen and its back-press ad rule. Each test
 * resets app state and reports networks as up before and after, so statics set here, such as
 * SWRX_SplashActivity fields and AdManager counters, don't reach other tests. Translations arrive
 * off the main thread, so results are awaited with waitUntil, and every tap or press is preceded
 * by passTime(1600). The back-press tests set AdManager's shared lastAdShownTime and adShownCount
 * to put the screen inside or outside the cap window before pressing back.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.View;

import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.fenvevel.ConnectionActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** The translator home, the text translator and the rules they apply. */
@RunWith(RobolectricTestRunner.class)
public class TextTranslatorTest {

    @Before
    @After
    public void reset() {
        UiTestSupport.resetAppState();
        // Networks are on by default; only the refusal test turns them off.
        UiTestSupport.setNetworks(true);
    }

    @Test
    public void translatorHomeOpensTextVoiceAndProxyOnlyWhenAllowed() {
        TranslatorMainActivity home = Robolectric.setupActivity(TranslatorMainActivity.class);
        // With the reset state the proxy button is GONE; it turns visible once isSwrxIpAllowed is
        // set below.
        assertEquals(View.GONE, home.findViewById(R.id.imgProxy).getVisibility());
        UiTestSupport.assertOpens(home, R.id.BtnTextTranslator, Text_TranslatorActivity.class);
        UiTestSupport.assertOpens(home, R.id.BtnVoiceTranslator, VoiceTranslateActivity.class);

        SWRX_SplashActivity.isSwrxIpAllowed = true;
        // A null prepare result means VpnService.prepare needs no consent screen, so the proxy tap
        // can go straight to the connection screen.
        ShadowVpnService.setPrepareResult(null); // VPN consent already given
        TranslatorMainActivity allowed = Robolectric.setupActivity(TranslatorMainActivity.class);
        assertEquals(View.VISIBLE, allowed.findViewById(R.id.imgProxy).getVisibility());
        UiTestSupport.assertOpens(allowed, R.id.imgProxy, ConnectionActivity.class);
    }

    @Test
    public void translatesBetweenPickedLanguagesThenFromTheSecondField() throws Exception {
        Text_TranslatorActivity screen = Robolectric.setupActivity(Text_TranslatorActivity.class);
        UiTestSupport.pickLanguage(screen, R.id.firstLangRelative, R.id.firstRecyclerview, "SPANISH");
        UiTestSupport.pickLanguage(screen, R.id.secondLangRelative, R.id.secondRecyclerview, "FRENCH");

        screen.binding.textToTranslate.setText("hola");
        tapTranslate(screen);
        UiTestSupport.waitUntil("first translation",
                () -> "[fr] hola".equals(screen.binding.translatedText.getText().toString()));
        // After the first result the input panel is hidden and the result layout shows both picked
        // language names.
        assertEquals(View.GONE, screen.binding.mainEditRelative.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.resultLayout.getVisibility());
        assertEquals("SPANISH", screen.binding.sourceLanguage.getText().toString());
        assertEquals("FRENCH", screen.binding.targetLanguage.getText().toString());

        // The second translation reads the field on the result layout, and its text then appears
        // as the source text.
        screen.binding.textToTranslateSecond.setText("buenas noches");
        tapTranslate(screen);
        // A slow main thread (the ticker restarted from 0 and ends before any post has run).
        UiTestSupport.stallMainThreadOnce(() -> screen.progress < 105);
        UiTestSupport.waitUntil("second translation",
                () -> "[fr] buenas noches".equals(screen.binding.translatedText.getText().toString()));
        assertEquals("buenas noches", screen.binding.sourceLanguageText.getText().toString());
    }

    @Test
    public void translateRefusesEmptyTextAndNoNetwork() {
        Text_TranslatorActivity screen = Robolectric.setupActivity(Text_TranslatorActivity.class);
        // The empty-text check runs first, so nothing else happens for an empty field.
        tapTranslate(screen);
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());

        // With networks off, translate stops at a toast and no dialog of any kind is shown.
        UiTestSupport.setNetworks(false);
        screen.binding.textToTranslate.setText("hola");
        tapTranslate(screen);
        assertEquals("Check network", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void unmatchedLanguageNamesFallBackToEnglishSourceAndHindiTarget() {
        Text_TranslatorActivity screen = Robolectric.setupActivity(Text_TranslatorActivity.class);
        screen.binding.languageLayoutItem.firstLanguageText.setText("AUTO_DETECT");
        screen.binding.languageLayoutItem.secondLanguageText.setText("AUTO_DETECT");
        screen.resolveSourceLanguage();
        screen.resolveTargetLanguage();
        assertEquals("en-IN", screen.sourceLangCode);
        assertEquals("hi", screen.targetLangCode);

        screen.binding.languageLayoutItem.firstLanguageText.setText("GERMAN");
        screen.binding.languageLayoutItem.secondLanguageText.setText("ENGLISH");
        screen.resolveSourceLanguage();
        screen.resolveTargetLanguage();
        assertEquals("de", screen.sourceLangCode);
        assertEquals("en-IN", screen.targetLangCode);
    }

    /**
     * Back with an on-demand interstitial configured: the "Showing Ads..." spinner appears only
     * when the shared cap would let the ad show. (The count rises and the window restarts only
     * when an ad loads, which never happens here, so those parts can't be seen.)
     */
    @Test
    public void backPressShowsAdSpinnerOnlyWithinTheSharedCap() {
        // A back unit id is set, so back loads an interstitial on demand instead of using a
        // preloaded one.
        SWRX_SplashActivity.fullscreenTextTranslatorBack = "back-unit";
        SWRX_SplashActivity.vkTextTransAct = "0";

        // The asserts show the cap lets two ads per window here: a count of 1 in a fresh window
        // shows the spinner, a count of 2 doesn't.
        AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
        AdManager.adShownCount = 1;
        assertTrue("under the cap in the window", backShowsAdSpinner());

        AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
        AdManager.adShownCount = 2;
        assertFalse("cap reached in the window", backShowsAdSpinner());

        // Setting the last show a full adIntervalMs in the past ends the window, so a count of 2
        // no longer blocks the ad.
        AdManager.lastAdShownTime = SystemClock.elapsedRealtime() - AdManager.adIntervalMs;
        assertTrue("cap reached but the window is over", backShowsAdSpinner());
    }

    /** Back with a preloaded interstitial once the shared cap is used up: no ad, no ad in progress. */
    @Test
    public void backPressPastTheCapClosesWithoutThePreloadedAd() {
        SWRX_SplashActivity.fullscreenTextTranslatorBack = "back-unit";
        boolean[] shown = {false};
        // The ad records whether show was called and ignores the callback, so the test sees any
        // attempt to show it.
        AdManager.interstitialAd = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown[0] = true;
            }
        };
        // A count of 2 in a window that just started uses up the cap, as in the test above.
        AdManager.lastAdShownTime = SystemClock.elapsedRealtime();
        AdManager.adShownCount = 2;

        Text_TranslatorActivity screen = Robolectric.setupActivity(Text_TranslatorActivity.class);
        UiTestSupport.passTime(1600);
        screen.onBackPressed();
        // The screen closes, the preloaded ad is never shown, and isAdShowing stays false.
        assertTrue(screen.isFinishing());
        assertFalse(shown[0]);
        assertFalse(MyApplication.isAdShowing);
    }

    /**
     * A fresh screen per call, so each check runs against the AdManager statics set just before
     * it.
     */
    private static boolean backShowsAdSpinner() {
        Text_TranslatorActivity screen = Robolectric.setupActivity(Text_TranslatorActivity.class);
        UiTestSupport.passTime(1600);
        // The latest dialog is compared before and after the press, so a spinner left by an
        // earlier call isn't counted again.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.onBackPressed();
        Dialog shown = ShadowDialog.getLatestDialog();
        boolean spinner = shown != before && shown instanceof ProgressDialog && shown.isShowing();
        // Running the looper lets the on-demand load fail and the screen finish; the spinner was
        // captured before that.
        ShadowLooper.idleMainLooper();
        assertTrue("the screen closes once the ad fails to load", screen.isFinishing());
        return spinner;
    }

    private static void tapTranslate(Text_TranslatorActivity screen) {
        // The clock moves 1.6 s before the tap on the center image, the same wait every press in
        // this class uses.
        UiTestSupport.passTime(1600);
        screen.binding.centerImageView.performClick();
    }
}
