/*
 * Checks that the home screen's four buttons and the start screen's two buttons open their target
 * activities, and that back on the start screen leads to the exit screen. Each test builds its
 * activity with setupActivity and clicks through UiTestSupport.assertOpens, and app state is reset
 * before and after every test so statics set elsewhere don't change which screens open.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen and the start screen open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndStartTest {

    /**
     * Runs both before and after each test, so a failing test still leaves the shared statics
     * reset for the next one.
     */
    @Before
    @After
    public void reset() {
        UiTestSupport.resetAppState();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        SWRX_MainActivity home = Robolectric.setupActivity(SWRX_MainActivity.class);

        UiTestSupport.assertOpens(home, R.id.main_btn_start, SWRX_StartActivity.class);
        UiTestSupport.assertOpens(home, R.id.main_btn_language, SWRX_LanguageActivity.class);
        UiTestSupport.assertOpens(home, R.id.main_btn_test_keyboard, TestKeyboardActivity.class);
        UiTestSupport.assertOpens(home, R.id.main_btn_translator, TranslatorMainActivity.class);
    }

    @Test
    public void startScreenOpensSetupAndMoreAndBackExitsWithoutConfiguredAd() {
        SWRX_StartActivity start = Robolectric.setupActivity(SWRX_StartActivity.class);

        UiTestSupport.assertOpens(start, R.id.btnStart, SWRX_SetupActivity.class);
        UiTestSupport.assertOpens(start, R.id.btnsetting, MoreActivity.class);

        // Back is taken once the device has been up for 2 s; no interstitial id ("11") means no ad.
        UiTestSupport.passTime(2100);
        // With no interstitial configured, back goes straight to the exit screen, checked as the
        // next recorded start.
        start.onBackPressed();
        assertEquals(Exit_Screen_Activity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
