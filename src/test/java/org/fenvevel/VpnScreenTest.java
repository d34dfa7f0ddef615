/*
 * Drives ConnectionActivity, the server list and the connection report against a page started
 * through VpnTests, with idle() moving the looper clock. The connect tests follow a tap through
 * the page toggle to the report screen. They also check that the button stays usable without a
 * network or after a connect that never completes. The pick test follows request code 14 from the
 * screen to SWRX_ServersActivity and back, with the chosen key carried as the result intent's
 * action. The report test raises the byte counters over one second and checks the speeds shown.
 */
package org.fenvevel;

import static org.fenvevel.VpnTests.idle;
import static org.fenvevel.VpnTests.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.fenvevel.android.client.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTrafficStats;

/** The VPN screen, the country list and the connection report. */
@RunWith(RobolectricTestRunner.class)
public class VpnScreenTest {

    @Before
    public void setUp() {
        VpnTests.reset();
    }

    @After
    public void tearDown() {
        VpnTests.reset();
    }

    @Test
    public void connectTapTogglesThroughPageAndOpensReportOnceVpnIsUp() throws Exception {
        VpnTests.startPageOffline();
        ActivityController<ConnectionActivity> controller = Robolectric.buildActivity(ConnectionActivity.class).setup();
        ConnectionActivity screen = controller.get();
        assertEquals("Canada", text(screen, R.id.txt_country_name)); // the stored default country

        idle(1000); // past the button's 1 s double-tap guard (the clock starts near 0 here)
        screen.findViewById(R.id.btnConnection).performClick();
        assertEquals("javascript:customConnectionToggle()", page());
        // Right after the toggle, the status shows "Connecting".
        assertEquals("Connecting", text(screen, R.id.loadingMsg));

        VpnTests.setVpn(true);
        idle(1500);
        assertTrue(screen.isFinishing());
        // Once the VPN is up, the screen finishes and opens the report.
        assertEquals(SWRX_ConnectionReportActivity.class.getName(), VpnTests.nextStarted());

        // Once destroyed, the screen's loop no longer follows the VPN state on its views.
        controller.pause().stop().destroy();
        String shown = text(screen, R.id.loadingMsg);
        VpnTests.setVpn(false);
        idle(1000);
        // The label keeps its last text after the VPN drops.
        assertEquals(shown, text(screen, R.id.loadingMsg));
    }

    @Test
    public void connectWithoutNetworkOrThatNeverComesUpLeavesTheButtonUsable() throws Exception {
        VpnTests.startPageOffline();
        ConnectionActivity screen = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        View button = screen.findViewById(R.id.btnConnection);
        ConnectivityManager cm = screen.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();

        // With no active network the tap sends nothing and the button stays enabled.
        shadowOf(cm).setActiveNetworkInfo(null);
        idle(1000);
        button.performClick();
        assertNotEquals("javascript:customConnectionToggle()", page());
        assertTrue(button.isEnabled());

        shadowOf(cm).setActiveNetworkInfo(network);
        idle(1000);
        button.performClick();
        assertEquals("javascript:customConnectionToggle()", page());
        // A connect in progress disables the button.
        assertFalse(button.isEnabled());
        Thread.sleep(7100); // the connect timeout reads the wall clock, which idling does not move
        idle(2000);
        // With no VPN after the timeout, the button is enabled again.
        assertTrue(button.isEnabled());
    }

    @Test
    public void pickedCountryReturnsItsKeyAsResult14AndScreenReconnectsWithIt() throws Exception {
        VpnTests.startPage("Canada", "ca-1#ca-2", "zdata", "Germany#/#de-1");
        ConnectionActivity screen = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        screen.findViewById(R.id.hm_sc_current_city_box).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The country box opens the server list for a result with request code 14.
        assertEquals(14, pick.requestCode);

        SWRX_ServersActivity list = Robolectric.buildActivity(SWRX_ServersActivity.class, pick.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        idle(100);
        // Each row shows the country and its server count: Canada's plain document has two keys,
        // Germany's zdata entry has one.
        assertEquals("Canada 2 Servers", row(rows, 0));
        assertEquals("Germany 1 Servers", row(rows, 1));
        rows.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(14, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        // The picked key travels as the result intent's action, not as an extra.
        assertEquals("de-1", result.getAction());

        shadowOf(screen).receiveResult(pick.intent, 14, result);
        // The returned key goes to the page at once through customForgot, and the toggle follows 2
        // s later.
        assertEquals("javascript:customForgot('de-1')", page());
        idle(2000);
        assertEquals("javascript:customConnectionToggle()", page());
        assertEquals("Germany", Functionalities.selectedCountry);
    }

    @Test
    public void reportShowsCountrySessionTimeAndMeasuredSpeeds() {
        Functionalities.selectedCountry = "Germany";
        Functionalities.time = "00:01:05 ";
        // 5000-byte baselines, so the next second adds 1536 bytes sent and 3 MB received.
        ShadowTrafficStats.setTotalTxBytes(5000);
        ShadowTrafficStats.setTotalRxBytes(5000);
        Activity report = Robolectric.buildActivity(SWRX_ConnectionReportActivity.class).setup().get();

        ShadowTrafficStats.setTotalTxBytes(5000 + 1536);            // over the next second
        ShadowTrafficStats.setTotalRxBytes(5000 + 3 * 1024 * 1024);
        idle(1000);
        assertEquals("Germany", text(report, R.id.cr_country_name));
        assertEquals("00:01:05 ", text(report, R.id.report_time));
        // Speeds use 1024 steps: 1536 B/s shows as 1.5 KB/s and 3 * 1024 * 1024 B/s as 3.0 MB/s.
        assertEquals("Upload\n1.5 KB/s", text(report, R.id.txtUploadData));
        assertEquals("Download\n3.0 MB/s", text(report, R.id.txtDownloadData));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView rows, int index) {
        // Joins the row's country text and city text with a space, giving labels such as "Canada 2
        // Servers".
        View row = rows.getChildAt(index);
        return ((TextView) row.findViewById(R.id.country_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.cityName)).getText();
    }
}
