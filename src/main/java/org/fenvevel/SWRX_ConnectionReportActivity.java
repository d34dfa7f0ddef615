/*
 * Shows a connection report: the selected country's name and flag, a session time refreshed every
 * second, and live upload and download speeds. onCreate sizes and binds the views, starts a
 * self-reposting Handler task for the time label and starts a TrafficSpeedMeasurer. The speed
 * listener is attached in onResume and detached in onPause, and its callback writes formatted
 * speeds into two text views on the UI thread. onDestroy clears the Handler queue and stops the
 * measurer, which ends both loops with the activity. A shimmer placeholder for a native ad shows
 * when the network is connected and Functionalities.native_connectionreport is not "11", and the
 * back key or back button opens ConnectionActivity and finishes this one.
 */
package org.fenvevel;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fenvevel.android.client.R;

public class SWRX_ConnectionReportActivity extends AppCompatActivity {
    Context context = this;
    TextView countryName, report_time;
    Handler handler;
    ShimmerFrameLayout shimmerEffect;
    public NativeAdView nativeAdView;
    TextView txtDownloadData;
    TextView txtUploadData;
    FrameLayout flNativeAds;
    ArrayList<View> starImagesArray;
    int star = 0;
    private static final boolean SHOW_SPEED_IN_BITS = false;
    private TrafficSpeedMeasurer mVPNPRXYTrafficSpeedMeasurer;
    /**
     * Views may only be changed on the UI thread, so each measurement is handed to runOnUiThread,
     * which runs it at once when already on that thread and posts it otherwise.
     */
    private TrafficSpeedListener mStreamSpeedListener
            = new TrafficSpeedListener() {
        @Override
        public void onTrafficSpeedMeasured(final double upStream, final double downStream) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String upStreamSpeed = SpeedFormatter.format(upStream, SHOW_SPEED_IN_BITS);
                    String downStreamSpeed = SpeedFormatter.format(downStream, SHOW_SPEED_IN_BITS);
                    String setupBypassTrafficSpeedText
                            = "Up Stream Speed: " + upStreamSpeed + "\nDown Stream Speed: " + downStreamSpeed;
                    TextView uploadData = findViewById(R.id.txtUploadData);
                    uploadData.setText("Upload\n" + upStreamSpeed);
                    TextView downloadData = findViewById(R.id.txtDownloadData);
                    downloadData.setText("Download\n" + downStreamSpeed);

                }
            });
        }
    };
    private AdLoader adLoader;

    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    /**
     * Must run after setContentView, because findViewById returns null for views that are not yet
     * in the inflated layout.
     */
    private void initializing() {
        countryName = (TextView) findViewById(R.id.cr_country_name);
        report_time = findViewById(R.id.report_time);
        txtUploadData = findViewById(R.id.txtUploadData);
        txtDownloadData = findViewById(R.id.txtDownloadData);
    }

    /**
     * Returns false when there is no active network at all, and also when one exists but is not
     * connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Looks up views by id, so it also needs setContentView first; each call passes one view and a
     * fixed pair of numbers to HelperResizer.
     */
    private void resize() {
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.view_top), 1080, 152);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.back_frm_con_report), 90, 90);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.cr_box1), 945, 580);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.img_txt_vpn), 374, 41);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.cr_box2), 879, 748);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.cr_flag), 178, 121);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.con1), 365, 180);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.con2), 365, 180);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.cr_upload_data), 110, 110);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.cr_download_data), 110, 110);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.rateus_logo), 546, 412);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star1), 66, 64);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star2), 66, 64);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star3), 66, 64);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star4), 66, 64);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.star5), 66, 64);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.nothanks), 300, 100);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.rateus), 300, 100);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.effect_network_information), 450, 289);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.effect_net_test), 450, 289);
    }
    /**
     * The first run comes one second after this call, and each run reposts itself before touching
     * the label, so the tick repeats every second until onDestroy clears the Handler queue. The
     * match on "00:00:00 " is exact, trailing space included: that value shows
     * Functionalities.disconnecttime, while any other value, even "00:00:00" without the space,
     * shows Functionalities.time.
     */
    private void setTime() {

        handler.postDelayed
                (new Runnable() {
                    @Override
                    public void run() {

                        handler.postDelayed(this, 1000);
                        if (Functionalities.time.equals("00:00:00 ")) {
                            report_time.setText(Functionalities.disconnecttime);
                            String time = Functionalities.time;
                        } else {
                            String abd;

                            abd = Functionalities.time + "::" + Functionalities.disconnecttime;
                            report_time.setText(Functionalities.time);

                        }
                    }
                }, 1000);
    }

    @Override
    public void onBackPressed() {
        // If starting ConnectionActivity or finishing throws, both steps are tried once more in
        // the catch block, and a second throw is not caught.
        try {
            startActivity(new Intent(this, ConnectionActivity.class));
            finish();
        } catch (Exception e) {
            startActivity(new Intent(this, ConnectionActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swrx_activity_connection_report);
        // Created before setTime, which posts to it; made in onCreate, it binds to the main
        // thread's Looper, so the tick runs on the UI thread.
        handler = new Handler();
        resize();
        initializing();
        setTime();
        // Functionalities.selectedCountry is shared static state, also written by
        // SWRX_ServerAdapter when a country is tapped.
        countryName.setText(Functionalities.selectedCountry);

        shimmerEffect = findViewById(R.id.shimmerEffect);

        flNativeAds = findViewById(R.id.flNativeAds);
        flNativeAds.setVisibility(View.INVISIBLE);
        // With no connection, or with the flag "11", the shimmer stops and the whole native_layout
        // is removed from the layout.
        if (isNetworkAvailable() && !Functionalities.native_connectionreport.equals("11")) {
            shimmerEffect.startShimmer();
            shimmerEffect.setVisibility(View.VISIBLE);
        } else {
            shimmerEffect.stopShimmer();
            shimmerEffect.setVisibility(View.GONE);
            findViewById(R.id.native_layout).setVisibility(View.GONE);
        }

        // Measuring starts here, but speeds reach the screen only once onResume registers
        // mStreamSpeedListener.
        mVPNPRXYTrafficSpeedMeasurer = new TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL);
        mVPNPRXYTrafficSpeedMeasurer.startMeasuring();

        ImageView flag = findViewById(R.id.cr_flag);
        // The name passes through getCountryCode and then getCountryFlag: for example "UK" becomes
        // "GB" and shows R.drawable.gb, while an unmatched name gives a null code and the help
        // icon.
        flag.setImageDrawable(SWRX_Common.getCountryFlag(this, SWRX_Common.getCountryCode(
                Functionalities.selectedCountry)));


        starImagesArray = new ArrayList<>(Arrays.asList(new View[]{findViewById(R.id.star1), findViewById(R.id.star2),
                findViewById(R.id.star3), findViewById(R.id.star4), findViewById(R.id.star5)}));

        findViewById(R.id.back_frm_con_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, which ends the self-reposting
        // tick from setTime so it stops writing to this activity's views.
        handler.removeCallbacksAndMessages(null);
        mVPNPRXYTrafficSpeedMeasurer.stopMeasuring();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the listener is removed; the measurer keeps running while paused and is stopped in
        // onDestroy.
        mVPNPRXYTrafficSpeedMeasurer.removeListener(mStreamSpeedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        flNativeAds = findViewById(R.id.flNativeAds);
        flNativeAds.setVisibility(View.GONE);
        // Pairs with removeListener in onPause, so speed updates reach the views only between
        // onResume and onPause.
        mVPNPRXYTrafficSpeedMeasurer.registerListener(mStreamSpeedListener);
    }
}
