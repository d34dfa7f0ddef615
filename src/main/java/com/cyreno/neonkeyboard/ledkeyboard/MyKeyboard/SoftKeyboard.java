/*
 * Turns key presses from NeonKeyboardView into edits of the focused field through the current
 * InputConnection. onCreate loads the stored language into the static inputLanguage and publishes
 * itself in instance. onCreateInputView builds the view and registers this service as its key
 * listener, and onStartInputView refreshes the keys each time input starts in a field. Delete,
 * Enter and Space have their own handling; other positive codes are committed as the character
 * they name, and onText commits whole strings.
 */
package com.cyreno.neonkeyboard.ledkeyboard.MyKeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.cyreno.neonkeyboard.ledkeyboard.R;

/**
 * The neon keyboard. Its keys follow inputLanguage (0 English, 1 Hindi, 2 Gujarati), which
 * SWRX_LanguageActivity changes and stores as "inputLangvg" in the default preferences.
 */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /**
     * These codes equal the characters they insert: 10 is the newline and 32 the space.
     */
    public static final int KEYCODE_ENTER = 10;
    public static final int KEYCODE_SPACE = 32;

    /**
     * Static so other parts of the app can reach the running service; only onDestroy clears it.
     */
    public static SoftKeyboard instance;
    /**
     * NeonKeyboardView reads this on each draw, and values outside 0 to 2 show the English keys
     * there.
     */
    public static int inputLanguage = 0;

    public NeonKeyboardView keyboardView;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        inputLanguage = PreferenceManager.getDefaultSharedPreferences(this).getInt("inputLangvg", 0);
    }

    @Override
    public View onCreateInputView() {
        // The cast requires the root of keyboard_view to be a NeonKeyboardView.
        keyboardView = (NeonKeyboardView) getLayoutInflater().inflate(R.layout.keyboard_view, null);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.updateKeyboard();
        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The language may have changed while the keyboard was hidden.
        if (keyboardView != null) {
            keyboardView.updateKeyboard();
        }
    }

    @Override
    public void onDestroy() {
        // Leaves the field alone if a newer service has already replaced this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        // No field is connected, so the key does nothing.
        if (ic == null) {
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Removes the selection when there is one, else the character before the cursor.
            if (TextUtils.isEmpty(ic.getSelectedText(0))) {
                ic.deleteSurroundingText(1, 0);
            } else {
                // Committing an empty string replaces the selection with nothing.
                ic.commitText("", 1);
            }
        } else if (primaryCode == KEYCODE_ENTER) {
            // The editor's action (Go, Search, Done...) when it has one, else a new line.
            if (!sendDefaultEditorAction(true)) {
                ic.commitText("\n", 1);
            }
        } else if (primaryCode == KEYCODE_SPACE) {
            ic.commitText(" ", 1);
        } else if (primaryCode > 0) {
            // Character.toChars also covers code points above 0xFFFF, giving a surrogate pair.
            // Zero and negative codes, such as Keyboard.KEYCODE_SHIFT (-1), reach no branch and
            // insert nothing.
            ic.commitText(new String(Character.toChars(primaryCode)), 1);
        }
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.commitText(text, 1);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
