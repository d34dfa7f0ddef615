package com.cyreno.neonkeyboard.ledkeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen the splash ends on: one button for each screen nothing else opens.
 */
public class SWRX_MainActivity extends AppCompatActivity {

    /** The application context, for callers without one of their own (TestKeyboardActivity). */
    public static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        setContentView(R.layout.swrx_activity_main);

        openOnClick(R.id.main_btn_start, SWRX_StartActivity.class);
        openOnClick(R.id.main_btn_language, SWRX_LanguageActivity.class);
        openOnClick(R.id.main_btn_test_keyboard, TestKeyboardActivity.class);
        openOnClick(R.id.main_btn_translator, TranslatorMainActivity.class);
    }

    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SWRX_MainActivity.this, screen));
            }
        });
    }
}
