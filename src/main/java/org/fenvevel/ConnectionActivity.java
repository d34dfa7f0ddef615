/*
 * Starts and stops a VPN by calling JavaScript functions in MainActivity's web view, and shows the
 * result by polling the system VPN network state. setUI runs a 500 ms loop that sets status from
 * checkVPNStatus, swaps the button images unless the progress animation is showing, and clears a
 * pending click after CONNECTION_TIME_OUT. setTextMsg runs a second loop that waits for the VPN
 * state to flip and then opens the report screen. A connect click passes a click debounce, a daily
 * data-limit check and VPN consent before connectionToggle runs. A result code of 14 from the
 * server picker disconnects, forwards the picked value and reconnects 2 seconds later.
 */
package org.fenvevel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.Date;

import org.fenvevel.android.client.MainActivity;
import org.fenvevel.android.client.R;

public class ConnectionActivity extends AppCompatActivity {
    /**
     * checkVPNStatus reads this static context, so it must be set (initializing does it) before
     * any poll runs; onDestroy clears it.
     */
    public static Context context;
    /**
     * Set true in onCreate and false in onDestroy.
     */
    public static boolean isRunning;
    ImageView conBack;
    ImageView txtCountryFlag, btnConnection, imgconnection;
    long mLastClickTime = 0;
    Handler connectionHandler;
    TextView txtVpnState;
    public static TextView vpnTime;
    String clickedStatus = "";
    Drawable effectDrawable, iconDrawable;
    String status = "", currentDate;
    /**
     * clikedTime holds the time in ms of a pending connect click, with 0 meaning none is pending.
     * rxBytes and txBytes are baselines from the TrafficStats mobile packet counters, taken just
     * before connecting.
     */
    long clikedTime = 0, CONNECTION_TIME_OUT = 7000, rxBytes = 0, txBytes = 0, clickedTime = 0;
    String msg = "";
    /**
     * True while the progress animation plays; setUI leaves the button and icon images alone while
     * it is set.
     */
    boolean gifFlag = false;
    /**
     * Null when no state-wait loop is pending, which is why onDestroy checks it.
     */
    Handler handlerForMsg = null;

    /**
     * Counts a VPN that is still connecting as on, so a tunnel that is coming up already reads
     * true.
     */
    public static Boolean checkVPNStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private boolean checkVpnPermission() {
        // VpnService.prepare returns an Intent only when the user has not yet given consent. That
        // dialog's RESULT_OK comes back through onActivityResult, which then calls
        // connectionToggle.
        Intent intent = VpnService.prepare(context);
        if (intent != null) {
            startActivityForResult(intent, 1);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Disables the button, picks the message from the current status and asks the web page to
     * toggle; setTextMsg does the waiting. For example, status "Connected" gives
     * "Disconnecting...." and a zero click time, while any other status gives "Connecting" and a
     * click time of now.
     */
    private void connectionToggle() {

        btnConnection.setEnabled(false);
        msg ="Connecting";

        vpnTime.setVisibility(View.INVISIBLE);
        txtVpnState.setVisibility(View.VISIBLE);
        // The click is stamped before the branch so the connect path gets the 7000 ms timeout; the
        // disconnect path zeroes it because its wait does not use a timeout.
        clikedTime = System.currentTimeMillis();
        if (status.equals("Connected")) {
            clikedTime= 0;

            // The comparison includes the trailing space, so the timer text must match that exact
            // form to hide the time.
            if(Functionalities.time.equals("00:00:00 ")){
                vpnTime.setVisibility(View.INVISIBLE);
            }
            msg="Disconnecting....";
        } else {
            // With no active network this returns before any JavaScript call is made, with the
            // button usable again.
            if(!isNetworkConnected()){
                clikedTime= 0;
                btnConnection.setEnabled(true);
                return;
            }
        }
        setTextMsg(msg);
        String log = "connectionToggle: ";
        // appViewClone is dereferenced here and below, so MainActivity's web view must exist
        // before any toggle.
        log +=MainActivity.appViewClone.toString()+MainActivity.appViewClone.getUrl()+" >>> "+MainActivity.appViewClone.getContext().getPackageName();
        // A javascript: URL runs customConnectionToggle inside the page already loaded in that web
        // view.
        MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");

        clickedStatus = status;

    }

    private void initializing() {

        btnConnection = findViewById(R.id.btnConnection);
        vpnTime = findViewById(R.id.txt_connection_time);
        conBack = findViewById(R.id.back);
        txtCountryFlag = findViewById(R.id.img_country_flag);
        imgconnection = findViewById(R.id.img_swipe_to_connect);
        txtVpnState = findViewById(R.id.loadingMsg);
        // context must be assigned before the checkVPNStatus calls below, which read it.
        context = this;

        if (Functionalities.selectedCountry == null) {
            // With no country chosen yet, the default name from SpManager is used and stored for
            // the other screens.
            Functionalities.selectedCountry = SpManager.getDefaultName();
        }
        String log ="initializing: "+Functionalities.selectedCountry;
        TextView txtView = findViewById(R.id.txt_country_name);
        txtView.setText(Functionalities.selectedCountry);
        Boolean connectionStatus = checkVPNStatus();
        txtCountryFlag.setImageDrawable(SWRX_Common.getCountryFlag(context, SWRX_Common.getCountryCode(Functionalities.selectedCountry)));

        // The first layout follows the live VPN state, not the status field, which setUI fills
        // only on its first tick.
        if (checkVPNStatus()) {
            findViewById(R.id.view_box).setVisibility(View.VISIBLE);
            vpnTime.setVisibility(View.VISIBLE);
            findViewById(R.id.imageView).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.view_box).setVisibility(View.INVISIBLE);
            vpnTime.setVisibility(View.INVISIBLE);
            findViewById(R.id.loadingMsg).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the progress animation, then polls the VPN state once a second, with the first check
     * after 1500 ms. When the state flips it opens the report screen and finishes this one. Only
     * the exact text "Disconnecting...." waits for a disconnect; any other text waits for a
     * connection, until setUI clears the click after CONNECTION_TIME_OUT.
     */
    private void setTextMsg(String text){
        btnConnection.setEnabled(false);
        gifFlag=true;
        Glide.with(context).load(R.drawable.vpn_2).into(imgconnection);
        txtVpnState.setText(text);
        // A fresh handler is created on each call and the field is replaced, so onDestroy only
        // cancels the latest one.
        handlerForMsg = new Handler();
        String log = "setTextMsg: "+text;
        if(text.equals("Disconnecting....")) {
            if (Functionalities.time.equals("00:00:00 ")) {
                vpnTime.setVisibility(View.INVISIBLE);
            }
            handlerForMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!checkVPNStatus()){
                        txtVpnState.setText("Disconnected");
                        txtVpnState.setVisibility(View.INVISIBLE);
                        btnConnection.setEnabled(true);
                        // Clearing the handler and nulling the field ends the loop and lets
                        // onDestroy skip it.
                        handlerForMsg.removeCallbacksAndMessages(null);
                        handlerForMsg = null;
                        gifFlag=false;
                        if (Functionalities.time.equals("00:00:00 ")) {
                            vpnTime.setVisibility(View.INVISIBLE);
                        }
                        ConnectionActivity.this.finish();
                        startActivity(new Intent(ConnectionActivity.this, SWRX_ConnectionReportActivity.class));
                    }
                    else{
                        handlerForMsg.postDelayed(this,1000);
                    }
                }
            }, 1500);

        }else{
                handlerForMsg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(checkVPNStatus()){
                            txtVpnState.setText("Connected");
                            txtVpnState.setVisibility(View.INVISIBLE);
                            btnConnection.setEnabled(true);
                            handlerForMsg.removeCallbacksAndMessages(null);
                            handlerForMsg = null;
                            gifFlag=false;
                            finish();
                            startActivity(new Intent(ConnectionActivity.this, SWRX_ConnectionReportActivity.class));
                        }
                        else if (clikedTime == 0) {
                            // setUI cleared the click after CONNECTION_TIME_OUT with no connection:
                            // the wait ends and the user can try again or change server.
                            btnConnection.setEnabled(true);
                            // This branch posts nothing again, so dropping the reference is enough
                            // to end the loop.
                            handlerForMsg = null;
                            gifFlag=false;
                        }
                        else{
                            handlerForMsg.postDelayed(this,1000);
                        }
                    }
                }, 1500);
        }
    }

    /**
     * The loop runs every 500 ms. The "Connected" test at its top uses the status from the
     * previous tick, because status is refreshed from checkVPNStatus further down. For example,
     * with a click at t = 0, the first tick after 7000 ms zeroes clikedTime, and the connect wait
     * in setTextMsg ends on its next 1 s poll.
     */
    private void setUI() {
        connectionHandler = new Handler();
        connectionHandler.postDelayed(new Runnable() {
            public void run() {

                //display Speed on screen
                if (status.equals("Connected")) {
                    // These are packet counts, so receive and transmit are the packets counted
                    // since the baseline taken at the connect click.
                    long rxTotalBytes = TrafficStats.getMobileRxPackets();
                    long receive = rxTotalBytes - rxBytes;
                    long txTotalBytes = TrafficStats.getMobileTxPackets();
                    long transmit = txTotalBytes - txBytes;

                    String log = "receive: " + receive + " transmit> " + transmit;

                }
                // The next tick is scheduled before the rest of the work runs.
                connectionHandler.postDelayed(this, 500);
                if (clikedTime != 0) {
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - clikedTime) > CONNECTION_TIME_OUT) {
                        clikedTime = 0;
                    }
                }
                if (status.equals("Connected")) {
                    findViewById(R.id.view_box).setVisibility(View.VISIBLE);
                    // This is called again on every tick while the status stays "Connected".
                    Functionalities.startTimer(context);
                    findViewById(R.id.imageView).setVisibility(View.INVISIBLE);
                }

                if (checkVPNStatus()) {
                    effectDrawable = getResources().getDrawable(R.drawable.vpn_discon_effect);
                    iconDrawable = getResources().getDrawable(R.drawable.vpn_on_2);
                    status = "Connected";
                    TextView txtView = findViewById(R.id.txt_country_name);
                    txtView.setText(Functionalities.selectedCountry);
                    txtCountryFlag.setImageDrawable(SWRX_Common.getCountryFlag(context, SWRX_Common.getCountryCode(Functionalities.selectedCountry)));
                } else {
                    effectDrawable = getResources().getDrawable(R.drawable.vpn_con_effect);
                    iconDrawable = getResources().getDrawable(R.drawable.vpn_off_2);
                    status = "Disconnected";
                    findViewById(R.id.view_box).setVisibility(View.INVISIBLE);
                    findViewById(R.id.imageView).setVisibility(View.INVISIBLE);
                }
                // While the animation plays, the drawables are still computed but not applied.
                if(!gifFlag) {
                    btnConnection.setImageDrawable(effectDrawable);
                    imgconnection.setImageDrawable(iconDrawable);
                }
                TextView textView = findViewById(R.id.loadingMsg);
                // Every tick replaces the loadingMsg text, including text that setTextMsg or the
                // data-limit notice put there.
                textView.setText(" " + status);

            }
        }, 500);
    }

    /**
     * Runs one external ping; the call blocks until the process exits, and only exit code 0 counts
     * as reachable. Any exception, such as a failed exec or an interrupted wait, gives false.
     */
    public boolean internetIsConnected() {
        try {
            String command = "ping -c 1 google.com";
            return (Runtime.getRuntime().exec(command).waitFor() == 0);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks the active network (Wi-Fi, mobile or any other) and says nothing about the VPN.
     * connectionToggle uses it to refuse a connect when offline.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests only the result code, so RESULT_OK from any request, including the consent
        // dialog, starts a toggle.
        if (resultCode == RESULT_OK) {
            connectionToggle();
        }
        // Result code 14 comes from the server picker. data is dereferenced without a null check,
        // so that screen must return an Intent whose action carries the picked value for
        // customForgot.
        if (resultCode == 14) {
            String log="onActivityResult: "+MainActivity.appViewClone.getUrl();
            vpnTime.setVisibility(View.INVISIBLE);
            txtVpnState.setVisibility(View.VISIBLE);
            if(checkVPNStatus()){
                MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
            }
            log="onActivityResult: "+data.getAction();
            MainActivity.appViewClone.loadUrl("javascript:customForgot('"+data.getAction()+"')");
            //The function is passed the number of milliseconds to delay the execution of Java code.
            connectionHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Forcing "Disconnected" makes connectionToggle take the connect branch even
                    // if setUI still sees the VPN as up. connectionToggle then replaces this msg
                    // with "Connecting".
                    status = "Disconnected";
                    msg = "Connecting...";
                    connectionToggle();
                }
            }, 2000);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        // SpManager is initialised before initializing, which reads its default country name.
        SpManager.initializingSharedPreference(this);
        initializing();
        resize();
        new TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL).startMeasuring();
        context=this;
        isRunning=true;
        // The date is captured once here and compared with the stored usage date in both limit
        // checks.
        currentDate = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        setUI();
        if(SpManager.getDATE().equals(currentDate)){
            // The stored usage is parsed as a double, so a non-numeric value throws
            // NumberFormatException here and on each click.
            if(Double.parseDouble(SpManager.getDataUsage())>= Functionalities.DATA_LIMIT){
                txtVpnState.setText("Limit Exceeded.");
            }
        }

        findViewById(R.id.hm_sc_current_city_box).setOnClickListener(v -> {
            // Changing server is refused while the button is disabled, that is, while a connect or
            // disconnect is in progress.
            if (!btnConnection.isEnabled()) {
                Toast.makeText(context, "Wait VPN is processing", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i = new Intent(this, SWRX_ServersActivity.class);
            startActivityForResult(i, 14);
        });
        findViewById(R.id.img_select_country).setOnClickListener(v -> {
            if(!btnConnection.isEnabled()){
                Toast.makeText(context, "Wait VPN is processing", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i =new Intent(this, SWRX_ServersActivity.class);
            startActivityForResult(i,14);
        });
        findViewById(R.id.view_box).setOnClickListener(v -> {
            Intent i =new Intent(this, SWRX_ConnectionReportActivity.class);
            startActivity(i);
            finish();
        });

        conBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks less than 1000 ms after the last accepted click are dropped, and only
                // accepted clicks move the mark. For example, with the last accepted click at 5000
                // ms, a click at 5800 is ignored and one at 6100 goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The limit applies only when the stored usage date is today; usage from an
                // earlier day never blocks.
                if(SpManager.getDATE().equals(currentDate)){
                    if(Double.parseDouble(SpManager.getDataUsage())>= Functionalities.DATA_LIMIT){
                        Toast.makeText(getApplicationContext(), "Limit Exceeded\n Can't Connect", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Without consent, this click only opens the system dialog; the connect waits for
                // its result.
                if (checkVpnPermission()) {
                    if (checkVPNStatus()) {
                        // The running timer text is saved before disconnecting.
                        Functionalities.disconnecttime = Functionalities.time;
                        clickedTime = 0;
                        if(Functionalities.time.equals("00:00:00 ")){
                            vpnTime.setVisibility(View.INVISIBLE);
                        }
                        txtVpnState.setVisibility(View.VISIBLE);
                        msg="Disconnecting....";
                        // The wait loop starts before the JavaScript disconnect call, and this
                        // path skips connectionToggle, so no click time is stamped.
                        setTextMsg(msg);
                        MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");

                    } else {
                        // The baseline is taken just before connecting, so setUI's differences
                        // count only traffic since this click.
                        rxBytes = TrafficStats.getMobileRxPackets();
                        txBytes = TrafficStats.getMobileTxPackets();
                        connectionToggle();
                    }


                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunning=false;
        // The UI loop, the state poll and the delayed reconnect stop with the screen.
        connectionHandler.removeCallbacksAndMessages(null);
        // handlerForMsg exists only after a connect or disconnect has started a wait.
        if (handlerForMsg != null) {
            handlerForMsg.removeCallbacksAndMessages(null);
        }
        // The static references to this screen and its view are dropped, unless a newer screen
        // has already taken them.
        if (context == this) {
            context = null;
            vpnTime = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads selectedCountry when the screen comes back, so the name and flag show its
        // current value.
        TextView txtView = findViewById(R.id.txt_country_name);
        txtView.setText(Functionalities.selectedCountry);
        txtCountryFlag.setImageDrawable(SWRX_Common.getCountryFlag(context, SWRX_Common.getCountryCode(Functionalities.selectedCountry)));
    }

    void resize(){
        // resize runs after initializing, because it uses context and btnConnection, which are set
        // there.
        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.back),90,90);
        HelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.img_txt_vpn),90,54);
        HelperResizer.setHeightWidth(context,btnConnection,430,120);
        HelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.hm_sc_topbar),1080,152);
        HelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.speed_test),80,80);
        HelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.location),80,80);
        HelperResizer.setHeightWidth(context,findViewById(R.id.hm_sc_current_city_box),920,130);
        HelperResizer.setHeightWidth(context,findViewById(R.id.view_box),920,130);
        HelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.img_swipe_to_connect),805,805);
        HelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.img_select_country),76,76);
        HelperResizer.setHeightWidthAsWidth(context,findViewById(R.id.img_country_flag),110,75);
    }
}
