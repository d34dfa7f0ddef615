/*
 * Runs the splash activity against a local HTTP server whose base URL reaches the app through the
 * config.base system property, set before and cleared after each test. startSplash builds the
 * splash and pumps the main looper in 50 ms steps, with short real sleeps so the background fetch
 * can complete, until the splash asks for the key fetch. The tests then read what the splash left
 * behind: the "bdcPref" preferences, its static fields and statics of other classes that later
 * screens use. The config body is a list of '#'-separated entries, each a key, then '$', then a
 * value.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import org.fenvevel.Functionalities;
import org.fenvevel.android.client.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The splash fetches the remote config from this machine, stores it, routes to the key
 * fetch for result 100 and then on to the home screen; config parsing rules.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * A new server per test, so queued responses and request counts never carry over.
     */
    private MockWebServer server;

    @Before
    public void serveConfig() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("config.base", server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        System.clearProperty("config.base");
    }

    /**
     * Starts the splash and waits, with the looper running, until it asks for the key fetch.
     */
    private IntentForResult startSplash(Activity[] splash) throws Exception {
        splash[0] = Robolectric.buildActivity(SWRX_SplashActivity.class).setup().get();
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            IntentForResult next = shadowOf(splash[0]).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the splash never routed on");
    }

    @Test
    public void fetchesAndStoresConfigThenRoutesToKeyFetchAndHome() throws Exception {
        // Four entries; pubid and banner_preload go to preferences, llim to the data limit, and
        // fullscreen_splash only decides whether the splash shows an ad.
        server.enqueue(new MockResponse().setBody("pubid$pub-42#banner_preload$unit-7#llim$55.5#fullscreen_splash$11"));
        Activity[] splash = new Activity[1];
        IntentForResult keyFetch = startSplash(splash);

        // The fetched path is the app's package name with a version suffix and .txt.
        assertEquals("/com.cyreno.neonkeyboard.ledkeyboard_v13_0.txt", server.takeRequest().getPath());
        assertEquals(MainActivity.class.getName(), keyFetch.intent.getComponent().getClassName());
        assertEquals(100, keyFetch.requestCode);
        assertEquals("SplashActivity", keyFetch.intent.getStringExtra("from"));
        SharedPreferences prefs = splash[0].getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        assertEquals("pub-42", prefs.getString("pubid", null));
        assertEquals("unit-7", prefs.getString("banner_preload", null));
        // The llim value 55.5 is stored as a double; the delta 0 asks for an exact match.
        assertEquals(55.5, Functionalities.DATA_LIMIT, 0);

        // The key fetch answers; with no ad configured the splash waits 3 s, then goes home.
        shadowOf(splash[0]).receiveResult(keyFetch.intent, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("isFirstUser", false));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent home = shadowOf(splash[0]).getNextStartedActivity();
        assertEquals(SWRX_MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void failedFetchOrNoNetworkStillRoutesOnWithCachedConfig() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE)
                .edit().putString("pubid", "cached-pub").commit();
        // The first splash gets an HTTP 500 instead of a config body.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertNotNull(startSplash(new Activity[1]));
        assertEquals("cached-pub", SWRX_SplashActivity.pubId);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the device look offline to the splash.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNotNull(startSplash(new Activity[1]));
        // One request in total means the offline splash made no request; the single request came
        // from the 500 run.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void configEntriesParseAsKeyDollarValue() throws Exception {
        // Set beforehand, so the test can see that a bare key leaves this value unchanged.
        SWRX_SplashActivity.compassBackAction = "kept";
        // Spaces around the body, keys without '$', a non-number for DelyURLLoad and an unknown
        // key are all mixed in; none stops the entries after them from being read.
        server.enqueue(new MockResponse().setBody(" appOpenTime$12 #compass_backaction#swrxcnlstIpChanger"
                + "#nativeTextColor$00FF00#ads_CountGap$4#oneMinAds_TimeGap$90000#DelyURLLoad$x#unknown$1 "));
        startSplash(new Activity[1]);

        assertEquals(12, SWRX_SplashActivity.appOpenTimeSeconds);
        // A key with no '$' part keeps what it had, or its default where the code restores one.
        assertEquals("kept", SWRX_SplashActivity.compassBackAction);
        assertEquals("inilaezasa", SWRX_SplashActivity.swrxCnlstIpChanger);
        // The served 00FF00 is stored with a leading '#'.
        assertEquals("#00FF00", SWRX_SplashActivity.nativeTextColor);
        // The splash's cap values are the ones every screen counts against.
        assertEquals(4, com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager.maxAdsPerInterval);
        assertEquals(90000, com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager.adIntervalMs);
        // The non-numeric x leaves DelyURLLoad at 1500.
        assertEquals(1500, MainActivity.DelyURLLoad);
    }

    @Test
    public void countryListsMatchTheNetworkCountryInTwoLetterPieces() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Two responses are queued because each of the two splash runs below fetches once.
        server.enqueue(new MockResponse().setBody("cli$usde#vstfrst$1"));
        server.enqueue(new MockResponse().setBody("cli$usde#vstfrst$1"));

        // "in" is one of the default list's pieces (in, il, ae, za, sa), so no proxy button.
        shadowOf(telephony).setNetworkCountryIso("IN");
        startSplash(new Activity[1]);
        assertFalse(SWRX_SplashActivity.isSwrxIpAllowed);
        assertFalse(SWRX_SplashActivity.isVpnMatch);

        // Lower-case "us" is the first two-letter piece of the served "usde", so both the proxy
        // flag and the VPN flag turn true.
        shadowOf(telephony).setNetworkCountryIso("us");
        startSplash(new Activity[1]);
        assertTrue(SWRX_SplashActivity.isSwrxIpAllowed);
        assertTrue(SWRX_SplashActivity.isVpnMatch);
    }
}
