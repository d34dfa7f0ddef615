package org.fenvevel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import org.fenvevel.android.client.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** Shared set-up for the VPN part's tests: the Cordova page, the system VPN state, the clock. */
final class VpnTests {

    private VpnTests() {
    }

    /** App classes keep static state across tests in one JVM; put back what the tests rely on. */
    static void reset() {
        MainActivity.appViewClone = null;
        MainActivity.context = null;
        MainActivity.mainActivity = null;
        MainActivity.isRunning = false;
        ConnectionActivity.isRunning = false;
        ConnectionActivity.vpnTime = null;
        AppMonitor.isSplashRunning = false;
        AppMonitor.isExitScreenRunning = false;
        Functionalities.handlerTimeLimit = null;
        Functionalities.selectedCountry = null;
        Functionalities.currentKey = null;
        Functionalities.time = "";
        Functionalities.disconnecttime = "";
        Functionalities.webrunning = false;
        SWRX_Servers.serverList = new ArrayList<>();
        SWRX_Servers.serverList2 = new ArrayList<>();
        System.clearProperty("firestore.data");
        SpManager.initializingSharedPreference(RuntimeEnvironment.getApplication());
        ShadowVpnService.setPrepareResult(null); // VPN consent already given (the system asks once)
    }

    /**
     * Starts the VPN part's page (MainActivity, as the splash opens it) with collection
     * vpn_accessKey2 holding the given documents as id/key pairs, and lets the fetch answer.
     */
    static MainActivity startPage(String... idAndKey) throws Exception {
        StringBuilder docs = new StringBuilder();
        for (int i = 0; i < idAndKey.length; i += 2) {
            docs.append(i == 0 ? "" : ",").append('"').append(idAndKey[i]).append("\": {\"key\": \"")
                    .append(idAndKey[i + 1]).append("\"}");
        }
        File data = File.createTempFile("firestore", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"vpn_accessKey2\": {" + docs + "}}").getBytes());
        return open(data);
    }

    /** The page with Firestore unreachable: the fetch fails and the page goes straight back. */
    static MainActivity startPageOffline() throws Exception {
        return open(new File(System.getProperty("java.io.tmpdir"), "no-such-firestore.json"));
    }

    private static MainActivity open(File data) {
        System.setProperty("firestore.data", data.getPath());
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("from", "SplashActivity")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static WebView webView() {
        return (WebView) MainActivity.appViewClone.getView();
    }

    /** The host's web engine reports the page loaded. */
    static void pageLoaded() {
        String url = shadowOf(webView()).getLastLoadedUrl();
        shadowOf(webView()).getWebViewClient().onPageStarted(webView(), url, null);
        shadowOf(webView()).getWebViewClient().onPageFinished(webView(), url);
    }

    /** The last URL the page was given, e.g. "javascript:customDisconnect()". */
    static String page() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    static void setVpn(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, up ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
