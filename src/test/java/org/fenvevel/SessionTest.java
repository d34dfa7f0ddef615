/*
 * Exercises the session timer in Functionalities, which counts elapsed time, adds data use into
 * SpManager, enforces a daily data limit and starts and stops MyService with the VPN. Mobile byte
 * counters start at 1000 each, so deltas of whole megabytes come out exact. On Wi-Fi the timer
 * reads the total counters instead. Tests set the VPN state through VpnTests, move the looper with
 * idle() and sleep real time where the code reads the wall clock. The last test checks that
 * MyService's onTaskRemoved sends a disconnect only while the VPN is up.
 */
package org.fenvevel;

import static org.fenvevel.VpnTests.idle;
import static org.fenvevel.VpnTests.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.neonkeyboard.ledkeyboard.notification.MyService;

import org.fenvevel.android.client.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.Date;

/** The session timer with the daily data limit, and MyService. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Bytes per megabyte; stored usage is in MB.
     */
    private static final int MB = 1024 * 1024;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        VpnTests.reset();
        // Non-zero baselines, so usage is measured as growth from these counts.
        ShadowTrafficStats.setMobileRxBytes(1000);
        ShadowTrafficStats.setMobileTxBytes(1000);
    }

    @After
    public void tearDown() {
        VpnTests.reset();
    }

    @Test
    public void connectedVpnScreenRunsTimerCountsUsageAndStopsWithTheVpn() throws Exception {
        VpnTests.startPageOffline();
        VpnTests.setVpn(true);
        ConnectionActivity screen = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        TextView clock = screen.findViewById(R.id.txt_connection_time);

        idle(1500); // the screen sees the VPN up and starts the timer, whose first tick shows
        // The first tick shows zero elapsed time, written with a trailing space.
        assertEquals("00:00:00 ", clock.getText().toString());
        Thread.sleep(1000); // the session clock reads the wall clock, which idling does not move
        idle(500);
        // Any value from 1 to 9 s is accepted, since real sleep and scheduling vary.
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("00:00:0[1-9] "));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowTrafficStats.setMobileRxBytes(1000 + 3 * MB);
        idle(1000);
        // 3 MB more received on mobile after the start gives usage 3.0 MB.
        assertEquals(3.0, Double.parseDouble(SpManager.getDataUsage()), 0.001);

        VpnTests.setVpn(false);
        idle(1000);
        // When the VPN goes down, the timer handler is cleared, the clock view is hidden and the
        // service is stopped.
        assertNull(Functionalities.handlerTimeLimit);
        assertEquals(View.GONE, clock.getVisibility());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void dailyLimitResetsOnANewDayAndDisconnectsOnceReached() throws Exception {
        VpnTests.startPage("Canada", "ca-1", "zdata", "Germany#/#de-1");
        VpnTests.setVpn(true);
        // Today's date in the yyyy-MM-dd form that the saved date uses.
        String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();

        // An earlier day's usage, even over the limit, does not count today.
        SpManager.saveDateInSp("2000-01-01");
        SpManager.saveDataUsage("50.0");
        Functionalities.startTimer(app);
        idle(500);
        // A stored date other than today is replaced, and usage is reset to zero before the limit
        // is checked.
        assertEquals(today, SpManager.getDATE());
        assertEquals(0.0, Double.parseDouble(SpManager.getDataUsage()), 0.001);
        assertNotEquals("javascript:customDisconnect()", page());
        assertNotNull(Functionalities.handlerTimeLimit);

        // Reaching DATA_LIMIT during the session disconnects through the page and stops the timer.
        ShadowTrafficStats.setMobileRxBytes(1000 + (int) Functionalities.DATA_LIMIT * MB);
        // The next tick sees usage at the limit.
        idle(500);
        assertEquals("javascript:customDisconnect()", page());
        assertNull(Functionalities.handlerTimeLimit);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // With today's limit used up the VPN screen and the country list refuse to connect.
        VpnTests.setVpn(false);
        ConnectionActivity screen = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        // The screen shows the refusal as soon as it opens, before any tap.
        assertEquals("Limit Exceeded.", ((TextView) screen.findViewById(R.id.loadingMsg)).getText().toString());
        idle(1000);
        screen.findViewById(R.id.btnConnection).performClick();
        assertEquals("Limit Exceeded\n Can't Connect", ShadowToast.getTextOfLatestToast());
        // The page still shows the earlier disconnect, so the refused tap sent no toggle.
        assertEquals("javascript:customDisconnect()", page()); // no toggle sent

        ShadowToast.reset();
        SWRX_ServersActivity list = Robolectric.buildActivity(SWRX_ServersActivity.class).setup().get();
        // Lets the list lay out its rows before one is tapped.
        idle(100);
        ((RecyclerView) list.findViewById(R.id.recycleView)).getChildAt(1).performClick(); // Germany
        assertEquals("Limit Exceeded\n Can't Connect", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        assertEquals("Canada", Functionalities.selectedCountry); // the refused pick is not kept
        assertEquals("ca-1", Functionalities.currentKey);
    }

    @Test
    public void aSessionStartedAgainOnWifiCountsOnlyNewBytes() throws Exception {
        VpnTests.startPage("Canada", "ca-1");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With Wi-Fi active, usage comes from the total counters: 40 MB received and 1 MB sent
        // before the session.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowTrafficStats.setTotalRxBytes(40 * MB); // Wi-Fi bytes since boot
        ShadowTrafficStats.setTotalTxBytes(MB);
        VpnTests.setVpn(true);
        Functionalities.startTimer(app);
        idle(500);
        ShadowTrafficStats.setTotalRxBytes(42 * MB);
        idle(500);
        // 42 - 40 = 2 MB received since the start, so usage reads 2.0.
        assertEquals(2.0, Double.parseDouble(SpManager.getDataUsage()), 0.001);

        // The VPN screen's loop starts the timer again right after a disconnect.
        VpnTests.setVpn(false);
        idle(500);
        VpnTests.setVpn(true);
        Functionalities.startTimer(app);
        idle(1000);
        // The restart takes a new baseline from the current counters, so the 2 MB already counted
        // are not added again and usage stays 2.0.
        assertEquals(2.0, Double.parseDouble(SpManager.getDataUsage()), 0.001);
    }

    @Test
    public void removingTheTaskDisconnectsThroughThePageOnlyWhileVpnIsUp() throws Exception {
        VpnTests.startPageOffline();
        String loaded = page();
        MyService service = Robolectric.buildService(MyService.class).create().get();

        service.onTaskRemoved(new Intent());
        // With the VPN down the page gets no call.
        assertEquals(loaded, page());

        VpnTests.setVpn(true);
        service.onTaskRemoved(new Intent());
        assertEquals("javascript:customDisconnect()", page());
        // With the VPN up the service sends the disconnect and stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
