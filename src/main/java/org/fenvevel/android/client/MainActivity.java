/*
 * Loads a Cordova web page, fetches VPN server keys from a Firestore collection, picks one at
 * random, passes it to the page's JavaScript and then hands control to another activity. onCreate
 * creates the progress dialog, starts the 500 ms status poll in setUI and calls nextCall, which
 * loads the page and starts the key fetch. A successful fetch leads to startVpnProcess, which
 * waits for pageLoaded before injecting the key. With auto-connect on, the VPN consent prompt and
 * connectionToggle run, and the poll dismisses the dialog and calls startAppActivity once the VPN
 * state changes or the timeout passes. Static fields hold the activity, context, web view and
 * status so that static helpers and callbacks share them.
 */
package org.fenvevel.android.client;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.fenvevel.AppMonitor;
import org.fenvevel.Functionalities;
import org.fenvevel.SWRX_Common;
import org.fenvevel.SWRX_ServerModel;
import org.fenvevel.SWRX_ServerModel2;
import org.fenvevel.SWRX_Servers;
import org.fenvevel.SpManager;

public class MainActivity extends CordovaActivity {

    /**
     * Set true in onCreate and false in onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * Delay in ms between the page finishing its load and the key being injected.
     */
    public static long DelyWebLoad = 2500;
    /**
     * Delay in ms before showDialog acts on the auto-connect setting.
     */
    public static long DelyURLLoad = 1500;
    /**
     * Assigned in nextCall. connectionToggle uses it to call the page's JavaScript.
     */
    public static CordovaWebView appViewClone;
    public static Context context;
    public static MainActivity mainActivity;

    /**
     * Text shown in the progress dialog. connectionToggle resets it only when the status is
     * Connected.
     */
    static String msg = "Please Wait";
    static ProgressDialog connectingProgressDialog;
    /**
     * VPN state from the latest poll, either "Connected" or "Disconnected". It stays empty until
     * the first tick 500 ms after setUI.
     */
    static String status = "";
    /**
     * Snapshot of status taken by connectionToggle. The poll treats any later difference as the
     * end of the toggle.
     */
    static String clickedStatus = "";
    /**
     * Time in ms of the last toggle. Zero means no connection attempt is being timed.
     */
    static long clikedTime;

    public static ArrayList<String> serverlisty = new ArrayList<String>();
    public static ArrayList<String> serverlisty2 = new ArrayList<String>();

    private FirebaseFirestore db;
    private Dialog dialog;
    /**
     * Number of denied consent prompts that still lead to a retry through startAppActivity. At the
     * default of 0, the first denial goes straight to the hand-off.
     */
    public static int denyCountServer = 0;
    Handler handler = null;
    Handler connectionHandler = null;
    CountDownTimer timer = null;
    /**
     * Timeout in ms for a pending connect before the poll gives up and hands off.
     */
    long CONNECTION_TIME_OUT = 15000;

    private int denyCount = 0;

    /**
     * Access key picked in getKeyFromFirebase. It is null until a fetch succeeds.
     */
    String key = null;

    /**
     * Set when Cordova reports that the page has finished loading.
     */
    boolean pageLoaded = false;

    @Override
    public Object onMessage(String id, Object data) {
        // Cordova reports the load through this message. startVpnProcess polls the flag, and
        // calling super keeps the default handling.
        if ("onPageFinished".equals(id)) {
            pageLoaded = true;
        }
        return super.onMessage(id, data);
    }

    /**
     * The empty override swallows back presses, so the activity does not finish.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns false while context is null, before onCreate has run. Otherwise returns true only
     * when a VPN network exists and is connected or connecting.
     */
    public static Boolean checkVPNStatus() {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            // No VPN network present means not connected
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    private boolean checkVpnPermission() {
        // prepare returns an intent only when the user must still grant VPN consent. The result
        // comes back in onActivityResult with request code 1, and a null intent means consent is
        // already given.
        Intent i = VpnService.prepare(MainActivity.context);

        if (i != null) {
            startActivityForResult(i, 1);
            return false;
        }
        return true;
    }

    /**
     * Rebuilds both server lists from every document. The document "zdata" holds entries split by
     * "&&", each split by "#/#" into a country name and its keys. For example,
     * "A#/#k1#/#k2&&B#/#k3" yields two grouped entries: A with [k1, k2] and B with [k3]. Entries
     * from that document are never added to serverList, so none of them can be chosen at random.
     * Every other document's "key" field is split on "#" into single-key models under the document
     * id.
     */
    private void getKeyFromFirebase() {
        db = FirebaseFirestore.getInstance();
        db.collection("vpn_accessKey2").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // An empty collection skips straight to the hand-off.
                if (!queryDocumentSnapshots.isEmpty()) {
                    try {
                        List<DocumentSnapshot> list = queryDocumentSnapshots.getDocuments();
                        // Both lists are replaced, not appended to, so a repeated fetch does not
                        // duplicate entries.
                        SWRX_Servers.serverList = new ArrayList<>();
                        SWRX_Servers.serverList2 = new ArrayList<>();

                        for (DocumentSnapshot documentSnapshot : list) {

                            if (documentSnapshot.getId().equalsIgnoreCase("zdata")) {
                                // A missing "key" field returns null, and the split that follows
                                // throws. The catch below then routes to startAppActivity.
                                String key = documentSnapshot.getString("key");

                                String[] array2 = key.split("&&");
                                for (String s : array2) {

                                    String[] array = s.split("#/#");

                                    serverlisty = new ArrayList<String>();

                                    String code = SWRX_Common.getCountryCode(array[0]);
                                    Drawable drawable = SWRX_Common.getCountryFlag(MainActivity.context, code);

                                    // Index 0 is the country name, so only the later parts are
                                    // collected as keys.
                                    for (int j = 0; j < array.length; j++) {
                                        if (j == 0) {
                                            continue;
                                        }
                                        serverlisty.add(array[j]);
                                    }
                                    SWRX_Servers.serverList2.add(new SWRX_ServerModel2(array[0], serverlisty, drawable));
                                }
                                continue;
                            }

                            String key = documentSnapshot.getString("key");
                            serverlisty = new ArrayList<String>();

                            String[] array = key.split("#");

                            String code = SWRX_Common.getCountryCode(documentSnapshot.getId());
                            Drawable drawable = SWRX_Common.getCountryFlag(MainActivity.context, code);

                            // Each key becomes its own model with the fixed city "serverCity",
                            // plus one grouped model per document.
                            for (String s : array) {
                                serverlisty.add(s);
                                SWRX_Servers.serverList.add(new SWRX_ServerModel(documentSnapshot.getId(), "serverCity", s, drawable));
                            }
                            SWRX_Servers.serverList2.add(new SWRX_ServerModel2(documentSnapshot.getId(), serverlisty, drawable));

                        }

                        // nextInt throws when serverList is empty, for example when "zdata" is the
                        // only document. That exception also ends in the catch and the hand-off.
                        Random random = new Random();
                        int index = random.nextInt(SWRX_Servers.serverList.size());

                        // The same random pick sets the injected key and Functionalities' current
                        // key and country.
                        key = SWRX_Servers.serverList.get(index).getKey();
                        Functionalities.currentKey = SWRX_Servers.serverList.get(index).getKey();
                        Functionalities.selectedCountry = SWRX_Servers.serverList.get(index).getCountryName();

                        // startVpnProcess creates Handlers and touches the web view, so it is
                        // posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startVpnProcess();
                            }
                        });
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startAppActivity("");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startAppActivity("");
                        }
                    });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startAppActivity("");
                    }
                });
            }
        });
    }

    /**
     * Runs an external ping and blocks the calling thread until it exits. Only exit code 0 counts
     * as connected, and any exception returns false.
     */
    public static boolean internetIsConnected() {
        try {
            String command = "ping -c 1 google.com";
            return (Runtime.getRuntime().exec(command).waitFor() == 0);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts a loop that repeats every 500 ms until onDestroy clears connectionHandler.
     */
    private void setUI() {
        connectionHandler = new Handler();
        connectionHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the loop alive whatever branch runs below.
                connectionHandler.postDelayed(this, 500);

                if (clikedTime != 0) {
                    // A connect attempt older than 15000 ms that still shows the dialog is
                    // abandoned. clikedTime resets only in that case.
                    if (System.currentTimeMillis() - clikedTime > CONNECTION_TIME_OUT) {
                        if (connectingProgressDialog != null && connectingProgressDialog.isShowing()) {
                            connectingProgressDialog.dismiss();
                            clikedTime = 0;
                            startAppActivity("");
                        }
                    }
                }

                if (connectingProgressDialog != null && connectingProgressDialog.isShowing()) {
                    // clickedStatus was taken at toggle time. Because status is refreshed at the
                    // end of each tick, this check uses the value from up to 500 ms earlier.
                    if (!clickedStatus.equals(status)) {
                        connectingProgressDialog.dismiss();
                        // The Functionalities timer starts only when the change was into
                        // Connected.
                        if (status.equals("Connected")) {
                            Functionalities.startTimer(context);
                        }
                        startAppActivity("");
                    }
                }

                status = checkVPNStatus() ? "Connected" : "Disconnected";
            }
        }, 500);
    }

    /**
     * Waits 1500 ms (DelyURLLoad) before acting. With auto-connect on, a missing consent returns
     * early and onActivityResult continues the flow. Otherwise the other activity is started
     * directly.
     */
    private void showDialog() {
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SpManager.getAutoConnect()) {
                    if (!checkVpnPermission()) {
                        return;
                    }
                    connectionToggle();
                } else {
                    try {
                        // The "from" extra chooses which activity to bring back. The same branch
                        // appears in startAppActivity and onActivityResult.
                        if (getIntent().getStringExtra("from").equalsIgnoreCase("SplashActivity")) {
                            // The target class is resolved by name at runtime. If it is not found,
                            // the stack trace is printed and nothing starts.
                            Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.SWRX_SplashActivity"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            // commit writes the flag synchronously, so it is stored before the
                            // next activity starts.
                            mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                            // With REORDER_TO_FRONT, an existing instance of the target is brought
                            // forward instead of a new one being created.
                            mainActivity.startActivityIfNeeded(intent, 0);
                        } else{
                            Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.notification.NsCAllsWebActivity"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                            mainActivity.startActivityIfNeeded(intent, 0);
                        }

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, DelyURLLoad);
    }

    /**
     * The parameter is not read. When the "colorisRepeat" preference is "1" and no VPN is up, the
     * method calls nextCall again, reloading the page and refetching keys instead of handing off.
     * In every other case it starts the activity chosen by the "from" extra.
     */
    private void startAppActivity(String s) {
        if (mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).getString("colorisRepeat", "0").equalsIgnoreCase("1")) {
            if (checkVPNStatus()) {
                try {
                    if (getIntent().getStringExtra("from").equalsIgnoreCase("SplashActivity")) {
                        Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.SWRX_SplashActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                        mainActivity.startActivityIfNeeded(intent, 0);
                    } else{
                        Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.notification.NsCAllsWebActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                        mainActivity.startActivityIfNeeded(intent, 0);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                nextCall();
            }
        } else {
            try {
                if (getIntent().getStringExtra("from").equalsIgnoreCase("SplashActivity")) {
                    Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.SWRX_SplashActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                    mainActivity.startActivityIfNeeded(intent,0);
                } else{
                    Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.notification.NsCAllsWebActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                    mainActivity.startActivityIfNeeded(intent, 0);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void startVpnProcess() {

        Bundle extras = getIntent().getExtras();

        // The cdvStartInBackground extra sends the task to the background while the flow keeps
        // running.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }

        // An already active VPN skips key injection entirely.
        if (checkVPNStatus()) {
            startAppActivity("");
            return;
        }

        // Poll until the page has loaded, then hand the key to the page
        final Handler testhandler[] = new Handler[1];
        testhandler[0]=new Handler();
        testhandler[0].postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the 500 ms poll running until removeCallbacksAndMessages
                // cancels it.
                testhandler[0].postDelayed(this,500);

                // Polls every 500 ms until the page has finished loading, then cancels this
                // poll. After a further DelyWebLoad (2500 ms) it injects the key.
                if(pageLoaded){
                    // Passing null removes every pending post on this handler, including the
                    // repeat just queued.
                    testhandler[0].removeCallbacksAndMessages(null);

                    // Stored in a field so onDestroy can cancel the pending injection.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The key is placed inside single quotes in a javascript: URL
                                    // that calls the page's customMethod. For example, a page
                                    // loaded at time t gets its key at most 500 + 2500 ms later,
                                    // and showDialog then acts after another 1500 ms.
                                    appView.loadUrl("javascript:customMethod('" + key + "')");
                                    if (checkVPNStatus()){
                                        startAppActivity("");
                                    } else {
                                        showDialog();
                                    }
                                }
                            });
                        }
                    }, DelyWebLoad);

                }

            }
        },500);



    }


    /**
     * Starts or stops a connection through the page's customConnectionToggle. Stopping from
     * Connected clears clikedTime, so no timeout applies. Starting without network shows a toast
     * and returns before the dialog appears. connectingProgressDialog must already exist, which
     * onCreate ensures.
     */
    public void connectionToggle() {
        clikedTime = System.currentTimeMillis();
        if (status.equals("Connected")) {
            msg = "Please Wait";
            clikedTime = 0;
        } else {
            if (!isNetworkConnected()){
                Toast.makeText(context, "Check your internet connection.", Toast.LENGTH_SHORT).show();
                clikedTime = 0;
                return;
            }
        }
        appViewClone.loadUrl("javascript:customConnectionToggle()");
        connectingProgressDialog.setMessage(msg);
        connectingProgressDialog.show();
        // Records the state at the time of the click. The setUI poll dismisses the dialog once
        // status differs from it.
        clickedStatus = status;
    }

    /**
     * True only when an active network exists and is connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    void nextCall() {
        // Cordova's loadUrl loads launchUrl into appView. appView is then copied to the static
        // field before the fetch whose result is injected.
        loadUrl(launchUrl);
        appViewClone = appView;
        getKeyFromFirebase();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (SpManager.getAutoConnect()) {
                connectionToggle();
            } else {
                try {
                    if (getIntent().getStringExtra("from").equalsIgnoreCase("SplashActivity")) {
                        Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.SWRX_SplashActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                        mainActivity.startActivityIfNeeded(intent, 0);
                    } else{
                        Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.notification.NsCAllsWebActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                        mainActivity.startActivityIfNeeded(intent, 0);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A denied prompt retries through startAppActivity while denyCount is below
            // denyCountServer. For example, with denyCountServer at 2, the first two denials
            // (denyCount 0 and 1) retry and the third hands off.
            if (denyCount < denyCountServer) {
                startAppActivity("");
            } else {
                try {
                    if (getIntent().getStringExtra("from").equalsIgnoreCase("SplashActivity")) {
                        Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.SWRX_SplashActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                        mainActivity.startActivityIfNeeded(intent, 0);
                    } else{
                        Intent intent = new Intent(mainActivity, Class.forName("com.cyreno.neonkeyboard.ledkeyboard.notification.NsCAllsWebActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainActivity.getSharedPreferences("bdcPref", MODE_PRIVATE).edit().putString("isFromVpnFinish", "1").commit();
                        mainActivity.startActivityIfNeeded(intent, 0);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            denyCount++;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The static references are set first because the helpers and callbacks below read them.
        mainActivity = this;
        context = this;
        isRunning = true;

        AppMonitor.checkAppIsKilled();
        // The preferences are initialized before anything reads SpManager's auto-connect setting.
        SpManager.initializingSharedPreference(this);

        // The dialog must exist before setUI polls it or connectionToggle shows it.
        connectingProgressDialog = new ProgressDialog(this);
        connectingProgressDialog.setCanceledOnTouchOutside(false);
        setUI();
        nextCall();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the pending key injection and the status poll so neither runs after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (connectionHandler != null) {
            connectionHandler.removeCallbacksAndMessages(null);
        }
        if(timer!=null)
        timer.cancel();
        isRunning = false;
    }
}
