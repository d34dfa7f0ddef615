/*
 * Drives the app from its splash screen under Robolectric until the home activity opens, printing
 * each screen it reaches. start serves one config body from a local MockWebServer and writes a
 * JSON data file, passing both locations through system properties before the splash is built.
 * Each loop step runs the main looper, prints any new javascript: URL the current WebView loaded,
 * reports one page load per WebView, and hands any activity start the current screen asked for to
 * follow. follow and open share the screens map, so a reorder-to-front intent resumes an existing
 * controller instead of building a new activity.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The start command's driver (README): starts the launcher activity under Robolectric with a
 * config served on this machine and a Firestore data file, acts as the host that starts each
 * activity the app asks for, and prints every screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Controllers keyed by activity class name in opening order; a later screen of the same class
     * replaces the earlier entry, and follow looks entries up here to bring a screen back.
     */
    private final Map<String, ActivityController<? extends Activity>> screens = new LinkedHashMap<>();

    @Test
    public void start() throws Exception {
        MockWebServer config = new MockWebServer();
        // Only one response is queued, so the server answers the first request with this body and
        // has nothing queued for any later one.
        config.enqueue(new MockResponse().setBody("pubid$pub-0000#llim$30#cli$#vstfrst$0"));
        config.start();
        // The location goes into system properties before any activity exists, so the app reads it
        // when the splash starts.
        System.setProperty("config.base", config.url("/").toString());
        File data = File.createTempFile("firestore", ".json");
        Files.write(data.toPath(), ("{\"vpn_accessKey2\": {\"Canada\": {\"key\": \"ca-key-1#ca-key-2\"},"
                + " \"zdata\": {\"key\": \"Germany#/#de-key-1&&India#/#in-key-1#/#in-key-2\"}}}").getBytes());
        System.setProperty("firestore.data", data.getPath());

        // The host starts the manifest's start-up provider, as Android does before the app.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cyreno.neonkeyboard.ledkeyboard.androidx-startup");
        Activity current = open(Robolectric.buildActivity(SWRX_SplashActivity.class));
        // At most 200 steps of 500 ms looper time plus a 20 ms real sleep for background threads,
        // so the run ends after about 100 s of looper time even if home never opens.
        for (int step = 0; step < 200 && !(current instanceof SWRX_MainActivity); step++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            WebView page = findWebView(current.getWindow().getDecorView());
            String last = page == null ? null : shadowOf(page).getLastLoadedUrl();
            // said keeps the last printed URL, so the same javascript: call is printed only once
            // while it stays the latest load.
            if (last != null && last.startsWith("javascript:") && !last.equals(said)) {
                said = last;
                System.out.println("PAGE " + last);
            }
            // loaded keeps each WebView already reported, so onPageStarted and onPageFinished fire
            // once per view, with the first URL seen on it.
            if (last != null && !loaded.contains(page)) {
                // The host's web engine reports the page loaded.
                loaded.add(page);
                shadowOf(page).getWebViewClient().onPageStarted(page, last, null);
                shadowOf(page).getWebViewClient().onPageFinished(page, last);
            }
            // Only starts recorded on the current activity are read; a start recorded on an
            // earlier screen is not followed.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = follow(current, next);
            }
        }
        config.shutdown();
    }

    private final List<WebView> loaded = new ArrayList<>();
    private String said;

    private Activity follow(Activity from, Intent next) throws Exception {
        String name = next.getComponent().getClassName();
        ActivityController<? extends Activity> existing = screens.get(name);
        // A reorder-to-front start for a class already opened pauses and stops the current screen
        // and restarts the earlier controller. Any other start builds a fresh instance with the
        // intent, so its extras reach the new activity.
        if (existing != null && (next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            screens.get(from.getClass().getName()).pause().stop();
            existing.restart().start().resume();
            print(existing.get());
            return existing.get();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        return open(Robolectric.buildActivity(type, next));
    }

    /**
     * The controller is registered under its class name before setup, replacing any earlier screen
     * of that class for follow's later lookups.
     */
    private Activity open(ActivityController<? extends Activity> controller) {
        screens.put(controller.get().getClass().getName(), controller);
        controller.setup();
        print(controller.get());
        return controller.get();
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " " + texts);
    }

    /**
     * Depth-first; a view that is not VISIBLE hides its whole subtree, and only non-empty TextView
     * texts are kept, which includes button labels and field contents.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Depth-first in child order; returns the first WebView found, or null when the screen has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
