/*
 * Runs a background check that repeats every 1000 ms on the Looper of the thread that calls
 * checkAppIsKilled. The check stops itself once MainActivity is not running,
 * Functionalities.webrunning is false, a VPN is up and appViewClone exists.
 */
package org.fenvevel;

import android.os.Handler;

import org.fenvevel.android.client.MainActivity;

public class AppMonitor {

    public static boolean isExitScreenRunning;
    public static Handler handler;
    public static boolean isSplashRunning;

    public static void checkAppIsKilled() {
        if(handler==null){
            // The loop starts only while handler is null, so repeated calls do not stack extra
            // loops.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The check reposts itself before testing, so it keeps running each second
                    // until the removal below.
                    handler.postDelayed(this, 1000);
                    String log= "Ma> "+MainActivity.isRunning+" Sp> "+AppMonitor.isSplashRunning+" Sa> "+ConnectionActivity.isRunning;

                    if(!MainActivity.isRunning && !Functionalities.webrunning){
                        if(MainActivity.checkVPNStatus()){
                            if(MainActivity.appViewClone!=null) {
                                // This clears every pending post and ends the loop, but handler
                                // stays non-null, so later calls to checkAppIsKilled do not
                                // restart it.
                                handler.removeCallbacksAndMessages(null);
                            }
                        }
                    }
                }
            }, 1000);
        }
    }
}
