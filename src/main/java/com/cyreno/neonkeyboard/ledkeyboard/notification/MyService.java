/*
 * A service that does nothing while running and acts only when it goes away: when it is destroyed,
 * or when its task is swiped from recents, it asks MainActivity whether a VPN is up. If one is and
 * a web view is held there, it runs that page's customDisconnect JavaScript function, and any
 * exception is swallowed.
 */
package com.cyreno.neonkeyboard.ledkeyboard.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fenvevel.android.client.MainActivity;

public class MyService extends Service {
    public MyService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    @Deprecated
    public void onStart(Intent intent, int startid) {
        super.onStart(intent, startid);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if(MainActivity.checkVPNStatus()){
                if(MainActivity.appViewClone!=null)
                    MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // stopSelf is followed later by onDestroy, which runs the same VPN check and script call
        // again.
        stopSelf();
        try {
            if(MainActivity.checkVPNStatus()){
                if(MainActivity.appViewClone!=null)
                    MainActivity.appViewClone.loadUrl("javascript:customDisconnect()");
            }
        }catch (Exception e){

        }
        super.onTaskRemoved(rootIntent);
    }
}
