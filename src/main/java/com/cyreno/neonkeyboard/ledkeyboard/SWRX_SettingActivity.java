package com.cyreno.neonkeyboard.ledkeyboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A routing target of the splash (next activity "setting"); shows only its title.
 */
public class SWRX_SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swrx_activity_setting);
    }
}
