/*
 * Checks how MainActivity's key fetch feeds the VPN page and when it sends the user back to the
 * splash screen. The VpnTests helpers start the page with canned documents or with the store
 * unreachable, and idle() advances the looper clock. page() is compared with the javascript: calls
 * the app sends. The tests trace the timing from page load to key hand-off, then to the
 * auto-connect toggle and the return that writes isFromVpnFinish into bdcPref. They also check how
 * plain and zdata documents fill the two server lists and how country names map to codes.
 */
package org.fenvevel;

import static org.fenvevel.VpnTests.idle;
import static org.fenvevel.VpnTests.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MainActivity fetches the access keys, hands one to the page and goes back. */
@RunWith(RobolectricTestRunner.class)
public class KeyFetchTest {

    /**
     * The splash screen lives in the keyboard app's package, so its class name is compared as a
     * string.
     */
    private static final String SPLASH = "com.cyreno.neonkeyboard.ledkeyboard.SWRX_SplashActivity";

    @Before
    public void setUp() {
        VpnTests.reset();
    }

    @After
    public void tearDown() {
        VpnTests.reset();
    }

    @Test
    public void fetchedKeyGoesToPageThenAutoConnectsAndReturnsToSplash() throws Exception {
        // With auto-connect on, the key hand-off is followed by a connect toggle without any tap.
        SpManager.saveAutoConnect(true);
        VpnTests.startPage("Canada", "ca-key");
        VpnTests.pageLoaded();

        // The key reaches the page 3 s after load, and the toggle follows 1.5 s after that.
        idle(3000);
        assertEquals("javascript:customMethod('ca-key')", page());
        assertEquals("Canada", Functionalities.selectedCountry);
        idle(1500);
        assertEquals("javascript:customConnectionToggle()", page());

        // The screen returns to splash only once the VPN reports up.
        VpnTests.setVpn(true);
        idle(1000);
        assertEquals(SPLASH, VpnTests.nextStarted());
        assertEquals("1", prefs().getString("isFromVpnFinish", null));
    }

    @Test
    public void plainAndZdataDocumentsBuildTheServerLists() throws Exception {
        // Brazil has no flag drawable: it is listed with the help icon.
        VpnTests.startPage("Canada", "ca-1#ca-2", "zdata", "Germany#/#de-1&&India#/#in-1#/#in-2&&Brazil#/#br-1");

        // A plain document such as "ca-1#ca-2" splits on '#' into one server per key, each under
        // the document's name.
        List<String> servers = new ArrayList<>();
        for (SWRX_ServerModel s : SWRX_Servers.serverList) {
            servers.add(s.getCountryName() + "=" + s.getKey());
        }
        assertEquals(Arrays.asList("Canada=ca-1", "Canada=ca-2"), servers);
        List<String> countries = new ArrayList<>();
        for (SWRX_ServerModel2 c : SWRX_Servers.serverList2) {
            countries.add(c.getCountryName() + "=" + c.getArrayList());
        }
        // zdata splits on "&&" into countries and each country on "#/#" into its name and then its
        // keys; plain documents are listed first.
        assertEquals(Arrays.asList("Canada=[ca-1, ca-2]", "Germany=[de-1]", "India=[in-1, in-2]", "Brazil=[br-1]"), countries);
        // The random pick only ever takes a plain document's key.
        assertTrue(Arrays.asList("ca-1", "ca-2").contains(Functionalities.currentKey));
    }

    @Test
    public void failedEmptyOrKeylessFetchGoesStraightBackToSplash() throws Exception {
        VpnTests.startPageOffline();                        // Firestore unreachable
        assertWentBackToSplash();
        VpnTests.startPage();                               // empty collection
        assertWentBackToSplash();
        VpnTests.startPage("zdata", "Germany#/#de-1");      // no plain key to pick from
        assertWentBackToSplash();
    }

    /** Back at once: no page load and no time has passed since the fetch answered. */
    private static void assertWentBackToSplash() {
        assertEquals(SPLASH, VpnTests.nextStarted());
        assertEquals("1", prefs().getString("isFromVpnFinish", null));
        // Clears the prefs so the next case's flag check cannot pass on the previous case's write.
        prefs().edit().clear().commit();
    }

    @Test
    public void countryNamesMapToIsoCodes() {
        // The lookup ignores case ("canada"), maps some names to other codes ("UK" to "GB",
        // "Amsterdam" to "NL") and gives null for unknown names.
        assertEquals("US", SWRX_Common.getCountryCode("US"));
        assertEquals("GB", SWRX_Common.getCountryCode("UK"));
        assertEquals("NL", SWRX_Common.getCountryCode("Amsterdam"));
        assertEquals("CA", SWRX_Common.getCountryCode("canada"));
        assertNull(SWRX_Common.getCountryCode("Atlantis"));
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
    }
}
