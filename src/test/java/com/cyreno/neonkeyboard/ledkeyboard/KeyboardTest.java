/*
 * Exercises the soft keyboard service and the screens that control it. startKeyboard creates the
 * service and its input view the way the system does when a field takes focus; tap hands one key's
 * codes to onKey as the keyboard view would; firstKeyLabel reads the first key of the current
 * layout, which tells which language layout is shown. The static field gives BoundKeyboard
 * somewhere to commit text, and PickerShadow's static flag records picker requests; reset clears
 * that flag before and after each test.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyreno.neonkeyboard.ledkeyboard.MyKeyboard.SoftKeyboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Collections;

/** Keyboard language, the keyboard itself, the test-keyboard screen. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /** The system would bind the keyboard to the focused field; here it types into this one. */
    static EditText field;

    /**
     * Only the input connection is overridden; field must be set before a key is tapped, or there
     * is no EditText to commit into.
     */
    public static class BoundKeyboard extends SoftKeyboard {
        @Override
        public InputConnection getCurrentInputConnection() {
            // A new connection is made on every call, from a blank EditorInfo.
            return field.onCreateInputConnection(new EditorInfo());
        }
    }

    /** Robolectric's input method manager doesn't record the picker; this records it. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so the test can read it after the screen's call returns; reset clears it.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    @Before
    @After
    public void reset() {
        UiTestSupport.resetAppState();
        PickerShadow.pickerShown = false;
    }

    @Test
    public void hindiOnLanguageScreenIsStoredAndRedrawsRunningKeyboard() {
        SoftKeyboard keyboard = startKeyboard(SoftKeyboard.class);
        assertEquals("q", firstKeyLabel(keyboard));

        SWRX_LanguageActivity screen = Robolectric.setupActivity(SWRX_LanguageActivity.class);
        // The flag is cleared first, so wasInvalidated below reflects only the click.
        shadowOf(keyboard.keyboardView).clearWasInvalidated();
        screen.findViewById(R.id.l_hindi).performClick();

        // The -1 default tells a missing entry apart from the stored 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen).getInt("inputLangvg", -1));
        assertEquals(1, SoftKeyboard.inputLanguage);
        assertTrue(shadowOf(keyboard.keyboardView).wasInvalidated());
        // The draw pass the invalidate asks for (Robolectric doesn't draw by itself).
        keyboard.keyboardView.draw(new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
        assertEquals("अ", firstKeyLabel(keyboard));
    }

    @Test
    public void keyboardShowsStoredLanguageAndCommitsTypedKeys() {
        field = new EditText(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the stored language is there when the service starts and
        // picks its layout.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("inputLangvg", 1).commit();
        BoundKeyboard keyboard = startKeyboard(BoundKeyboard.class);
        assertEquals("अ", firstKeyLabel(keyboard));

        // Traced by the assertion: क and ख are committed, the हिन्दी key adds a space, ग is typed
        // and Del removes it, leaving "कख ".
        for (String label : new String[]{"क", "ख", "हिन्दी", "ग", "Del"}) {
            tap(keyboard, label);
        }
        assertEquals("कख ", field.getText().toString());
        field.setSelection(1, 2); // Del removes the selection, not the character before it
        tap(keyboard, "Del");
        assertEquals("क ", field.getText().toString());
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void previewButtonOpensSettingsThenPickerThenShowsKeyboard() {
        SWRX_MainActivity.appContext = RuntimeEnvironment.getApplication();
        // The package comes from the same static context set just above, so the component names
        // built below carry the app's own package.
        String pkg = SWRX_MainActivity.appContext.getPackageName();
        TestKeyboardActivity screen = Robolectric.setupActivity(TestKeyboardActivity.class);
        InputMethodManager imm = screen.getSystemService(InputMethodManager.class);
        View preview = screen.findViewById(R.id.btnSettingsPreview);

        preview.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        // Enabling is modelled by listing the service under the app's package and its class name.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(pkg, SoftKeyboard.class.getName(), "Neon", null)));
        preview.performClick();
        assertTrue(PickerShadow.pickerShown);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // Making it the default input method is a secure setting holding the component's short
        // flattened name.
        Settings.Secure.putString(screen.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(pkg, SoftKeyboard.class.getName()).flattenToShortString());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        preview.performClick();
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    /** Creates the service and its input view as the system does when a field takes focus. */
    private static <T extends SoftKeyboard> T startKeyboard(Class<T> type) {
        // setupService creates the service; the input view and onStartInputView follow, as the
        // system calls them when a field gains focus.
        T keyboard = Robolectric.setupService(type);
        keyboard.setInputView(keyboard.onCreateInputView());
        keyboard.onStartInputView(new EditorInfo(), false);
        return keyboard;
    }

    private static String firstKeyLabel(SoftKeyboard keyboard) {
        // String.valueOf turns a key with no label into the text "null" rather than throwing.
        return String.valueOf(keyboard.keyboardView.getKeyboard().getKeys().get(0).label);
    }

    /** What the keyboard view does on a tap: hands the key's codes to its listener, the service. */
    private static void tap(SoftKeyboard keyboard, String label) {
        // The first key whose label matches is used; codes[0] is its primary code and the whole
        // array goes along as onKey's second argument.
        for (Keyboard.Key key : keyboard.keyboardView.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                keyboard.onKey(key.codes[0], key.codes);
                return;
            }
        }
        // Fails with the label, so a layout without that key names what was missing.
        throw new AssertionError("no key " + label);
    }
}
