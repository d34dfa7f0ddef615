/*
 * Drives the voice translation screen under Robolectric and checks its history store directly. The
 * screen test picks Spanish to French through the two language dialogs and answers the recognizer
 * three times. It waits on the background translation by pumping the main looper, then copies and
 * deletes one history row and checks both the list and the database. The second test uses
 * HistoryDatabase alone: it inserts with an explicit or a null id, reads all rows back and deletes
 * by id. Every test starts and ends with static app state reset and both networks reported by name
 * and connected.
 */
package com.cyreno.neonkeyboard.ledkeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.neonkeyboard.ledkeyboard.history.HistoryDatabase;
import com.cyreno.neonkeyboard.ledkeyboard.model.HistoryItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The voice translator and its history database. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslatorTest {

    /**
     * Runs both before and after each test, so static state left by this class or by another class
     * in the same JVM cannot leak in either direction.
     */
    @Before
    @After
    public void reset() {
        UiTestSupport.resetAppState();
        // The networks are named and connected, so the translation path sees a usable network.
        UiTestSupport.setNetworks(true);
    }

    @Test
    public void speechIsTranslatedIntoHistoryThatCopiesAndDeletesTheTappedRow() throws Exception {
        VoiceTranslateActivity screen = Robolectric.setupActivity(VoiceTranslateActivity.class);
        // The source language also sets the recognizer's language; speak() asserts "es" for the
        // Spanish picked here.
        UiTestSupport.pickLanguage(screen, R.id.firstLangRelative, R.id.firstRecyclerview, "SPANISH");
        UiTestSupport.pickLanguage(screen, R.id.secondLangRelative, R.id.secondRecyclerview, "FRENCH");
        RecyclerView history = screen.findViewById(R.id.historyRecyclerView);

        speak(screen, "hola");
        // A slow main thread: the ticker reaches 100 before any of its posts has run; one row still.
        UiTestSupport.stallMainThreadOnce(() -> screen.getProgress() > 0);
        UiTestSupport.waitUntil("a history row", () -> history.getAdapter().getItemCount() > 0);
        // Exactly one stored row after the stalled ticker shows the save is not repeated when the
        // ticker's posts run late.
        assertEquals(1, new HistoryDatabase(screen).getAllHistory().size());
        // Translating "hola" into French shows "[fr] hola", the same text later stored as the
        // row's second text.
        assertEquals("[fr] hola", ((TextView) screen.findViewById(R.id.textView1)).getText().toString());
        speak(screen, "gracias");
        UiTestSupport.waitUntil("two history rows", () -> history.getAdapter().getItemCount() == 2);
        speak(screen, "adios");
        UiTestSupport.waitUntil("three history rows", () -> history.getAdapter().getItemCount() == 3);

        // The middle of three rows is used, so copy and delete act on a row that is neither first
        // nor last; only its text is kept, not its position.
        View middle = history.findViewHolderForAdapterPosition(1).itemView;
        String tapped = ((TextView) middle.findViewById(R.id.secondLangText)).getText().toString();
        // Each tap first lets 1.6 s pass, so the screen's debounce does not swallow it.
        UiTestSupport.passTime(1600);
        middle.findViewById(R.id.copyImg).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals(tapped, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        UiTestSupport.passTime(1600);
        middle.findViewById(R.id.deleteImg).performClick();
        ShadowLooper.idleMainLooper();
        // Delete asks for confirmation in a dialog; the row is removed only after the yes button
        // is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewYesDelete).performClick();
        ShadowLooper.idleMainLooper();

        List<String> left = new ArrayList<>();
        for (HistoryItem item : new HistoryDatabase(screen).getAllHistory()) {
            left.add(item.getSecondText());
        }
        List<String> expected = new ArrayList<>(Arrays.asList("[fr] hola", "[fr] gracias", "[fr] adios"));
        // The rows are compared as sets because the test does not fix the order the database
        // returns them in.
        expected.remove(tapped);
        assertEquals(new HashSet<>(expected), new HashSet<>(left));
        assertEquals(2, history.getAdapter().getItemCount());
    }

    @Test
    public void historyDatabaseInsertsReadsAndDeletesById() {
        HistoryDatabase database = new HistoryDatabase(RuntimeEnvironment.getApplication());
        database.insertHistory(7, "SPANISH", "hola", "FRENCH", "[fr] hola", "90509");
        // A null id is accepted; only the row with id 7 is checked field by field.
        database.insertHistory(null, "ENGLISH", "thanks", "HINDI", "[hi] thanks", "140509");

        List<HistoryItem> all = database.getAllHistory();
        assertEquals(2, all.size());
        HistoryItem first = all.get(0);
        // The id comes back as a string although it went in as an int, and the time key comes back
        // as a Long.
        assertEquals("7", first.getId());
        assertEquals("SPANISH", first.getFirstLang());
        assertEquals("hola", first.getFirstText());
        assertEquals("FRENCH", first.getSecondLang());
        assertEquals("[fr] hola", first.getSecondText());
        assertEquals(Long.valueOf(90509), first.getTimeKey());

        // Delete takes the id as a string and removes only that row, leaving the other.
        database.deleteHistory("7");
        List<HistoryItem> left = database.getAllHistory();
        assertEquals(1, left.size());
        assertEquals("thanks", left.get(0).getFirstText());
    }

    /** Taps the source microphone and answers as the system recognizer with words. */
    private static void speak(VoiceTranslateActivity screen, String words) {
        // Each call waits out the debounce, checks that a speech recognition request in Spanish
        // was started, and answers it with a single result.
        UiTestSupport.passTime(1600);
        screen.findViewById(R.id.sourceLangImg).performClick();
        Intent recognizer = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        assertEquals("es", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(screen).receiveResult(recognizer, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(words))));
    }
}
