/*
 * Covers the exit screen's disconnect path and the notification web screen. Both run against a
 * page started offline through VpnTests, with idle() moving the looper clock. Tapping the exit
 * image while the VPN is up sends the connection toggle to the page, and the screen finishes only
 * 3 s later. The web screen is opened with link and type extras. The tests check its 3 s load
 * delay, that a non-web link never loads, how back follows the showexitinnotifi preference, and
 * that the interstitial flag does not block loading.
 */
package org.fenvevel;

import static org.fenvevel.VpnTests.idle;
import static org.fenvevel.VpnTests.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyreno.neonkeyboard.ledkeyboard.Exit_Screen_Activity;
import com.cyreno.neonkeyboard.ledkeyboard.MyApplication;
import com.cyreno.neonkeyboard.ledkeyboard.R;
import com.cyreno.neonkeyboard.ledkeyboard.notification.NsCAllsWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exit screen and the notification web screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationWebTest {

    @Before
    public void setUp() {
        VpnTests.reset();
    }

    @After
    public void tearDown() {
        VpnTests.reset();
        // The ad-showing flag is cleared after each test so it cannot carry over to other tests.
        MyApplication.isAdShowing = false;
    }

    @Test
    public void exitImageDisconnectsThroughPageThenFinishesTask() throws Exception {
        VpnTests.startPageOffline();
        VpnTests.setVpn(true);
        Activity exit = Robolectric.buildActivity(Exit_Screen_Activity.class).setup().get();

        idle(3000); // past the image's 3 s double-tap guard (the clock starts near 0 here)
        exit.findViewById(R.id.exit).performClick();
        // The toggle goes to the page first, and the screen keeps running for now.
        assertEquals("javascript:customConnectionToggle()", page());
        assertFalse(exit.isFinishing());
        // The task finishes only after a further 3 s.
        idle(3000);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void webScreenLoadsOnlyWebLinksAfterItsDelayAndBackFollowsPrefs() {
        NsCAllsWebActivity web = open("https://example.com/news");
        // At 2.9 s nothing has loaded yet; at 3.0 s the link loads.
        idle(2900);
        assertNull(shadowOf(web.webView).getLastLoadedUrl());
        idle(100);
        assertEquals("https://example.com/news", shadowOf(web.webView).getLastLoadedUrl());
        // A page can finish before any of its resources has loaded.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "https://example.com/news");
        web.onBackPressed();
        assertTrue(web.isFinishing()); // no exit flags: the task finishes

        // With showexitinnotifi set to "1", back opens the exit screen instead of finishing.
        RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", 0).edit()
                .putString("showexitinnotifi", "1").commit();
        NsCAllsWebActivity other = open("file:///data/data/com.cyreno.neonkeyboard.ledkeyboard/shared_prefs/bdcPref.xml");
        idle(3000);
        // A file: link stays unloaded even after the full delay.
        assertNull(shadowOf(other.webView).getLastLoadedUrl());
        other.onBackPressed();
        assertEquals(Exit_Screen_Activity.class.getName(), VpnTests.nextStarted());
        assertFalse(other.isFinishing());

        // With the interstitial flag on and no ad to be had, the link still opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", 0).edit()
                .putString("showinteratnotific", "1").commit();
        NsCAllsWebActivity withAd = open("https://example.com/ad-first");
        idle(3000);
        assertEquals("https://example.com/ad-first", shadowOf(withAd.webView).getLastLoadedUrl());
    }

    private static NsCAllsWebActivity open(String link) {
        // Both extras are read from the starting intent; the link is the page to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NsCAllsWebActivity.class)
                .putExtra("link", link).putExtra("type", "1");
        return Robolectric.buildActivity(NsCAllsWebActivity.class, intent).setup().get();
    }
}
