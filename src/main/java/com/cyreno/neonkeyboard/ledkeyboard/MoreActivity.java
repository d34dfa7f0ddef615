/*
 * Wires two buttons of the activity_more layout to other screens: the language button starts
 * SWRX_LanguageActivity and the privacy button starts SWRX_PrivacyPolicyActivity.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen's settings: keyboard language and privacy policy.
 */
public class MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_more);

        findViewById(R.id.more_btn_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen opens on top of this one, which stays on the back stack, so Back
                // returns here.
                startActivity(new Intent(MoreActivity.this, SWRX_LanguageActivity.class));
            }
        });

        findViewById(R.id.more_btn_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoreActivity.this, SWRX_PrivacyPolicyActivity.class));
            }
        });
    }
}
