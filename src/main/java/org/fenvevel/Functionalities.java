/*
 * Measures how long a session has run and how much data it has received, using a Handler loop that
 * ticks every 500 ms. startTimer must run first: it stores the Context that
 * checkNetworkConnection, isNetworkConnected and removeCallBacks use, seeds the byte baselines,
 * and starts the loop. On each tick the loop writes the elapsed time into `time` and the timer
 * view, re-reads the network type, and adds the megabytes received since the last tick to a daily
 * total kept in `flag` and saved through SpManager. The loop ends through removeCallBacks when the
 * network drops, when saved usage reaches DATA_LIMIT, when no tracked screen is running, or when
 * MainActivity.checkVPNStatus() is false.
 */
package org.fenvevel;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.fenvevel.android.client.MainActivity;

public class Functionalities {
    public static final int TIME_LIMIT = 10;
    public static double DATA_LIMIT = 30.0; // 30 MB
    private static final String TAG = "Functionalities";
    private static long mStartRX;
    private static long mStartTX;
    public static String time = "";
    public static Handler handlerTimeLimit;
    static int connectionType;
    static Context context;
    static double flag = 0;
    public static String disconnecttime="";
    public static String selectedCountry;
    public static String currentKey;
    public static String banner_serverList ="/6499/example/banner";
    public static String native_connectionreport ="/6499/example/native";
    public static boolean webrunning;

    /**
     * Returns the active network's type constant, or 0 when nothing is connected. In the
     * disconnected case it also shows a toast, tells the page to disconnect and stops the loop,
     * and the 0 it returns sends initializeBytes down the mobile-counter branch.
     */
    public static int checkNetworkConnection() {
        int type = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {

            type = networkInfo.getType();
        } else {
            Toast.makeText(context, "Check Your Network Connection", Toast.LENGTH_SHORT).show();
            disconnected();
            removeCallBacks();
        }
        return type;
    }

    /**
     * Example: 3,725,000 ms is 3725 s, which gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
     * seconds, so the result is "01:02:05". Hours never wrap, so 25 hours prints as "25".
     */
    public static String convertmilliSecondsToHMmSs(long milliseconds) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1));
    }

    /**
     * The page's JavaScript is called only while the shared web view exists.
     */
    static void disconnected() {
        if (MainActivity.appViewClone != null) {
            MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
        }

    }

    /**
     * Reseeds the baselines only when the network type changes. Type 1 (Wi-Fi) uses device-wide
     * totals and any other type uses mobile-only counters, so the next delta is measured against
     * the counter family now in use.
     */
    public static void initializeBytes(int connection_type) {

        if (connectionType != connection_type) {

            if (connection_type == 1) {
                mStartRX = TrafficStats.getTotalRxBytes();
                mStartTX = TrafficStats.getTotalTxBytes();
            } else {
                mStartRX = TrafficStats.getMobileRxBytes();
                mStartTX = TrafficStats.getMobileTxBytes();

            }
            connectionType = connection_type;
        }

    }

    public static boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    private static void monitorDataUsage() {
        // A baseline of -1, which TrafficStats returns when counters are unsupported, skips
        // tracking for this tick.
        if (mStartRX != -1 && mStartTX != -1) {
            String date = DateFormat.format("yyyy-MM-dd", new Date()).toString();
            // Daily usage counter is reset when the date changes
            if (!SpManager.getDATE().equals(date)) {
                SpManager.saveDateInSp(date);
                SpManager.saveDataUsage("0.0");
                flag=  0;
            }


            double rx;

            if (connectionType == 1) {
                // Only received bytes are counted; the transmit baselines are reseeded but never
                // added to the total.
                rx = TrafficStats.getTotalRxBytes() - mStartRX;

            } else {
                rx = TrafficStats.getMobileRxBytes() - mStartRX;

            }

            // bytes to MB
            rx = rx / Math.pow(1024, 2);

            {

                // Moving the baselines to the current counters makes each tick add only the bytes
                // received since the previous tick. For example, 2,097,152 new bytes adds 2.0 MB
                // to flag.
                if (connectionType == 1) {
                    mStartRX = TrafficStats.getTotalRxBytes();
                    mStartTX = TrafficStats.getTotalTxBytes();
                } else {
                    mStartRX = TrafficStats.getMobileRxBytes();
                    mStartTX = TrafficStats.getMobileTxBytes();

                }

                flag = flag + rx;

                // Totals of 100 MB or more are not saved, so the stored value stays at the last
                // total below 100. While offline the total is not saved and the page is told to
                // disconnect instead.
                if (flag < 100) {
                    if (isNetworkConnected()) {
                        SpManager.saveDataUsage(String.valueOf(flag));
                    } else {
                        disconnected();
                    }
                }

                // The check reads the saved value, not flag. With DATA_LIMIT at 30.0, a saved 30.4
                // ends the session.
                if (Double.parseDouble(SpManager.getDataUsage()) >= (DATA_LIMIT)) {

                    disconnected();
                    removeCallBacks();
                }
            }

        }

    }


    /**
     * Hides the timer view, drops every pending tick and nulls the handler, so the running tick
     * does not repost and a later startTimer builds a new loop. A ClassNotFoundException when
     * stopping the service is only printed.
     */
    private static void removeCallBacks() {

        if (ConnectionActivity.vpnTime != null)
            ConnectionActivity.vpnTime.setVisibility(View.GONE);

        if (handlerTimeLimit != null) {
            handlerTimeLimit.removeCallbacksAndMessages(null);

            handlerTimeLimit = null;
        }

        try {
            context.stopService(new Intent(context, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.notification.MyService")));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls made while a loop already exists reload flag, restart the service and show the timer
     * view, but the loop keeps the init_time captured by the first call.
     */
    public static void startTimer(Context cont) {

        context = cont;

        // Seeds the mobile baseline when a session starts and records it as mobile, so that
        // initializeBytes reseeds it from the totals on Wi-Fi. Reseeding on every call (the VPN
        // screen calls this every 500 ms) would drop the bytes the next tick is about to count.
        if (handlerTimeLimit == null) {
            mStartRX = TrafficStats.getMobileRxBytes();
            mStartTX = TrafficStats.getMobileTxBytes();
            connectionType = ConnectivityManager.TYPE_MOBILE;
        }

        initializeBytes(checkNetworkConnection());
        final long init_time = System.currentTimeMillis();

        if (ConnectionActivity.vpnTime != null)
            ConnectionActivity.vpnTime.setVisibility(View.VISIBLE);

        try {
            context.startService(new Intent(context, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.notification.MyService")));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Double.parseDouble throws NumberFormatException if the saved usage is not numeric.
        flag = Double.parseDouble(SpManager.getDataUsage());

        if (handlerTimeLimit == null) {
            handlerTimeLimit = new Handler();
            flag = Double.parseDouble(SpManager.getDataUsage());

            // Ticks every 500 ms: updates the elapsed time, tracks data usage and stops when no screen is running
            handlerTimeLimit.postDelayed(new Runnable() {
                @Override
                public void run() {


                    time = Functionalities.convertmilliSecondsToHMmSs(System.currentTimeMillis() - init_time) + " ";

                    if (ConnectionActivity.vpnTime != null) {
                        ConnectionActivity.vpnTime.setText(time);
                    }

                    // Re-checking the network on every tick lets a switch between Wi-Fi and mobile
                    // reseed the baselines before usage is measured.
                    initializeBytes(checkNetworkConnection());

                    // The session ends when none of the five tracked screen flags is set.
                    if (AppMonitor.isSplashRunning == false
                            && MainActivity.isRunning == false
                            && ConnectionActivity.isRunning == false
                            && AppMonitor.isExitScreenRunning == false
                            && Functionalities.webrunning == false
                            ) {

                        if (MainActivity.appViewClone != null) {
                            MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
                        }
                        removeCallBacks();
                    }

                    monitorDataUsage();

                    if (MainActivity.checkVPNStatus() == false) {
                        removeCallBacks();
                    }


                    // handlerTimeLimit is null once removeCallBacks has run during this tick, so
                    // the loop reposts itself only while it is still active.
                    if (handlerTimeLimit != null)
                        handlerTimeLimit.postDelayed(this, 500);
                }
            }, 500);
        }

    }
}
