/*
 * Shows an exit screen whose image is sized through AdManager. Tapping the image shows a
 * non-cancelable progress dialog. If MainActivity reports the VPN status as true, the tap also
 * runs a JavaScript function in MainActivity's web view. After 3000 ms the dialog closes and every
 * activity in the task finishes. Back closes only this screen.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cyreno.neonkeyboard.ledkeyboard.utils.AdManager;

import org.fenvevel.android.client.MainActivity;

public class Exit_Screen_Activity extends Activity {
    long lastClickTime;
    ImageView exitImage;
    boolean fromSetUp;

    private void setExitClickListener() {
        exitImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Taps within 3000 ms of the last accepted tap are ignored; e.g. lastClickTime
                // 10000 and a tap at 12500 gives 2500 < 3000, so it returns. elapsedRealtime keeps
                // counting through sleep and is not moved by wall-clock changes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000)
                    return;
                lastClickTime = SystemClock.elapsedRealtime();
                final ProgressDialog progressDialog = Exit_Screen_Activity.createProgressDialog(Exit_Screen_Activity.this);
                progressDialog.show();
                try {
                    if (MainActivity.checkVPNStatus())
                        MainActivity.appViewClone.loadUrl("javascript:customConnectionToggle()");
                    // The dialog stays up for 3000 ms after the optional toggle script; then
                    // finishAffinity closes this activity and every activity below it in the same
                    // task.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Exit_Screen_Activity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                    Exit_Screen_Activity.this.finishAffinity();
                                }
                            });
                        }
                    }, 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The dialog is shown before its layout is set, so the custom progressdialog layout replaces
     * the default content built on first show. A BadTokenException from a context with no valid
     * window is swallowed, and the dialog is still configured and returned.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(false);
        // The transparent window background leaves only the layout's own views visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }

    private void setupAds() {
        AdManager.init(getApplicationContext());
        AdManager.setSize(exitImage, 416, 147  , true);
    }

    @Override
    public void onBackPressed() {
        // Back closes only this activity, unlike the tap path, which ends the whole task.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);
        exitImage = findViewById(R.id.exit);
        // Defaults to true when the starting intent omits the extra.
        fromSetUp = getIntent().getBooleanExtra("fromSetUp", true);
        setupAds();
        setExitClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume(this);
    }
}
