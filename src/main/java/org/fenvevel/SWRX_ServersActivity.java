/*
 * Shows the countries in SWRX_Servers.serverList2 full screen and acts as the adapter's click
 * listener. By the time onCountryClicked runs, the adapter has already stored the tapped country
 * and a random key in Functionalities. This activity then either restores the selection it opened
 * with, when today's data limit is reached, or returns the new key to its caller and closes.
 */
package org.fenvevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import org.fenvevel.android.client.R;

public class SWRX_ServersActivity extends AppCompatActivity implements SWRX_OnCountryClickListener {
    RecyclerView recyclerView;
    Context context = this;
    /**
     * The selection this list opened with, put back when the daily limit refuses a new one.
     */
    String openedCountry = Functionalities.selectedCountry, openedKey = Functionalities.currentKey;

    private void resize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.country_list_lyt_topbar), 1080, 150);
        HelperResizer.setHeightWidth(context, findViewById(R.id.counties_type_lyt), 998, 157);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.back_frm_countrylist), 90, 90);
        HelperResizer.setHeightWidthAsWidth(context, findViewById(R.id.img_txt_ChLocation), 346, 62);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED, the same as leaving
        // without a pick.
        try {
            finish();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onCountryClicked(int pos) {
        // The limit applies only when the stored date matches today in this year-month-day form;
        // SpManager's default "12/12/12" has slashes and never matches, so an unset date means no
        // limit.
        String currentDate = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        // The comparison is inclusive, so usage exactly at DATA_LIMIT already refuses; a stored
        // usage that is not a number makes parseDouble throw.
        if (SpManager.getDATE().equals(currentDate) && Double.parseDouble(SpManager.getDataUsage()) >= Functionalities.DATA_LIMIT) {
            Toast.makeText(getApplicationContext(), "Limit Exceeded\n Can't Connect", Toast.LENGTH_LONG).show();
            // The adapter has already changed selectedCountry and currentKey; the refused pick
            // must not stay selected.
            Functionalities.selectedCountry = openedCountry;
            Functionalities.currentKey = openedKey;
        } else {
            // Result code 14 carries the chosen key as the Intent's action string.
            setResult(14, new Intent(Functionalities.currentKey));
            try {
                finish();
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swrx_activity_servers);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        recyclerView = (RecyclerView) findViewById(R.id.recycleView);

        resize();
        SWRX_ServerAdapter serverAdapter = new SWRX_ServerAdapter(SWRX_Servers.serverList2, this);
        recyclerView.setAdapter(serverAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.back_frm_countrylist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
