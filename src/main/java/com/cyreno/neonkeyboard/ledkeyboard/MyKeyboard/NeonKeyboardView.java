package com.cyreno.neonkeyboard.ledkeyboard.MyKeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.cyreno.neonkeyboard.ledkeyboard.R;

/**
 * The keyboard's view. Before each draw it shows the keys of SoftKeyboard.inputLanguage, so a
 * language change followed by invalidate() is enough to switch the keys.
 */
public class NeonKeyboardView extends KeyboardView {

    /** Key layouts by language: 0 English, 1 Hindi, 2 Gujarati. */
    private static final int[] LAYOUTS = {R.xml.keys_english, R.xml.keys_hindi, R.xml.keys_gujarati};

    private final Keyboard[] keyboards = new Keyboard[LAYOUTS.length];
    private int shownLanguage = -1;

    public NeonKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the keys for SoftKeyboard.inputLanguage if they aren't the ones shown. An unknown
     * language number falls back to English.
     */
    public void updateKeyboard() {
        int language = SoftKeyboard.inputLanguage;
        if (language < 0 || language >= LAYOUTS.length) {
            language = 0;
        }
        if (language == shownLanguage && getKeyboard() != null) {
            return;
        }
        if (keyboards[language] == null) {
            keyboards[language] = new Keyboard(getContext(), LAYOUTS[language]);
        }
        shownLanguage = language;
        setKeyboard(keyboards[language]);
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateKeyboard();
        super.onDraw(canvas);
    }
}
