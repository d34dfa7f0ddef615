package com.cyreno.neonkeyboard.ledkeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.cyreno.neonkeyboard.ledkeyboard.keyboard.KeyboardUtils;

/**
 * Keyboard setup: enable it in the input method settings, then select it in the picker. Once
 * both are done it goes on to SWRX_MainActivity.
 */
public class SWRX_SetupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swrx_activity_setup);

        findViewById(R.id.setup_btn_enable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                checkSetupDone();
            }
        });

        findViewById(R.id.setup_btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showInputMethodPicker();
                }
                checkSetupDone();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkSetupDone();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The picker is a dialog, so closing it gives focus back without a new onResume.
        if (hasFocus) {
            checkSetupDone();
        }
    }

    /** Goes on to the home screen when the keyboard is both enabled and selected. */
    private void checkSetupDone() {
        if (isFinishing()) {
            return;
        }
        if (KeyboardUtils.isKeyboardEnabled(this) && KeyboardUtils.isKeyboardSelected(this)) {
            startActivity(new Intent(this, SWRX_MainActivity.class));
            finish();
        }
    }
}
