package com.cyreno.neonkeyboard.ledkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Coming to the foreground asks for an app open ad (the ad stand-in answers no fill);
 * a later return to the foreground restarts at the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void foregroundAsksForAppOpenAdThenLaterRestartsAtSplash() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The host starts the manifest's start-up provider, as Android does before the app.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cyreno.neonkeyboard.ledkeyboard.androidx-startup");
        ActivityController<SWRX_MainActivity> home = Robolectric.buildActivity(SWRX_MainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        assertTrue(app.appOpenAdManager.isLoadFailed());
        assertFalse(app.appOpenAdManager.isAdAvailable());
        assertFalse(MyApplication.isInitialLaunch);
        assertNull(shadowOf(app).getNextStartedActivity());

        home.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.restart().start().resume();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SWRX_SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
