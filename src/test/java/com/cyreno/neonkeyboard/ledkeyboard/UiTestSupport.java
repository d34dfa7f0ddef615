package com.cyreno.neonkeyboard.ledkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.neonkeyboard.ledkeyboard.MyKeyboard.SoftKeyboard;
import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared by the screen tests: static app state, network, time, waiting, taps. */
final class UiTestSupport {

    private UiTestSupport() {
    }

    /** Static app state outlives a test in one JVM; put back what the screens read. */
    static void resetAppState() {
        SoftKeyboard.instance = null;
        SoftKeyboard.inputLanguage = 0;
        SWRX_MainActivity.appContext = null;
        MyApplication.isAdShowing = false;
        MyApplication.isInitialLaunch = true;
        SWRX_SplashActivity.initialized = 0;
        SWRX_SplashActivity.isSwrxIpAllowed = false;
        SWRX_SplashActivity.adsLoadingFlgActivity = "1";
        SWRX_SplashActivity.bannerPreload = "11";
        SWRX_SplashActivity.fullscreenStartBack = "11";
        SWRX_SplashActivity.fullscreenTextTranslatorBack = "11";
        SWRX_SplashActivity.vkTextTransAct = "1";
        AdManager.interstitialAd = null;
        AdManager.preloadedBanner = null;
        AdManager.adShownCount = 0;
        AdManager.lastAdShownTime = 0;
        AdManager.adIntervalMs = 60000;
        AdManager.maxAdsPerInterval = 2;
        AdManager.adShowCounter = 0;
    }

    /**
     * Robolectric's default networks (mobile connected, Wi-Fi not) carry no type name, which the
     * translators look for; names them as a device does, and with connected false drops them all.
     */
    static void setNetworks(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            if (!connected) {
                shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
            }
        }
        if (!connected) {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    /** Lets the clock pass the screens' tap debounce (1.5-2 s from the last tap). */
    static void passTime(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper while background threads post to it, until done holds (5 s at most). */
    static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /**
     * A main thread that stays busy for a second once started holds, as on a slow device: the
     * background progress ticker finishes before any of its posts has run.
     */
    static void stallMainThreadOnce(BooleanSupplier started) throws InterruptedException {
        waitUntil("the work to start", started);
        Thread.sleep(1000);
    }

    /** Taps a button once past the debounce and checks the screen it starts. */
    static void assertOpens(Activity screen, int buttonId, Class<? extends Activity> next) {
        passTime(1600);
        screen.findViewById(buttonId).performClick();
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens a language picker by its label, scrolls its list to the row showing name, taps it. */
    static void pickLanguage(Activity screen, int labelId, int listId, String name) {
        passTime(1600);
        screen.findViewById(labelId).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                ShadowLooper.idleMainLooper();
            }
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.selectLanText)).getText().toString())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
