/*
 * Robolectric tests for the table screen reached from a level cell. They cover the row text for
 * each operation, reading rows aloud through a shadowed TextToSpeech, the practice and exam
 * buttons, and the exit dialog that back shows depending on AppRate's launch count. Each test
 * opens the screen through Screens helpers, then drives it with taps and by advancing the main
 * looper's clock, so timed reading is checked in simulated time. Voice readiness is forced by
 * calling the captured init listener directly.
 */
package com.IxroVio.mathOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetailsLevelActivityTest {

    /**
     * Rows are counted from 1 here, while list positions start at 0, so row 3 is read from
     * position 2.
     */
    private static String row(DetailsLevelActivity table, int number) {
        RecyclerView rows = table.findViewById(R.id.recyclerView);
        return Screens.text(Screens.row(rows, number - 1));
    }

    /** Each sign's rows, from a numbered cell or from a range cell. */
    @Test
    public void rowsOfEachSign() throws Exception {
        // The second argument is the grid cell's position, so cell 6 opens table 7, as 7 × 3 = 21
        // shows.
        assertEquals("7 × 3 = 21", row(Screens.table(R.id.btn_multiplication_table, 6), 3));
        assertEquals("7 + 3 = 10", row(Screens.table(R.id.btn_addition, 6), 3));
        // Subtraction keeps a negative result: 7 - 9 reads -2.
        assertEquals("7 - 9 = -2", row(Screens.table(R.id.ban_subtraction, 6), 9));
        DetailsLevelActivity division = Screens.table(R.id.btn_division, 9);
        // A quotient shows two decimals only when it is not whole: 10 ÷ 4 reads 2.50, while 10 ÷ 5
        // reads plain 2.
        assertEquals("10 ÷ 4 = 2.50", row(division, 4));
        assertEquals("10 ÷ 5 = 2", row(division, 5));
        // Range cells start after the range's first number and show 20 rows.
        DetailsLevelActivity square = Screens.table(R.id.btn_square, 1);
        assertEquals(20, ((RecyclerView) square.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Cell 1 of the square grid is the range 10-20, so its first row is 11. Its plain text
        // puts the exponent digit after the base: 11 squared reads 112 = 121.
        assertEquals("112 = 121", row(square, 1));
        // Cell 0 covers 0-10, so row 2 is the number 2, and 2 cubed gives 8.
        assertEquals("23 = 8", row(Screens.table(R.id.btn_square_cube, 0), 2));
        DetailsLevelActivity root = Screens.table(R.id.btn_square_root, 0);
        // Square roots follow the division rule: √2 shows two decimals, while √4 shows a whole 2.
        assertEquals("√2 = 1.41", row(root, 2));
        assertEquals("√4 = 2", row(root, 4));
        // The cube-root row keeps one decimal even for a whole result, so ∛8 reads 2.0.
        assertEquals("∛8 = 2.0", row(Screens.table(R.id.btn_cube_root, 0), 8));
        assertEquals("5! = 120", row(Screens.table(R.id.btn_factorial, 0), 5));
    }

    /**
     * Completes the voice setup the screen began. It takes the last TextToSpeech built, marks the
     * default locale as available only when voice is true, and reports a successful init so the
     * screen decides whether to show play. With voice false no language is available, and the play
     * button then stays hidden, as noVoiceHidesPlay checks.
     */
    private static TextToSpeech voiceReady(boolean voice) {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (voice) ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Idling runs whatever the init callback queued on the main looper before the caller
        // checks the screen.
        Screens.idle();
        return tts;
    }

    /** Play speaks one row per tick in the explained format and turns into pause. */
    @Test
    public void playSpeaksRowsUntilPaused() throws Exception {
        DetailsLevelActivity table = Screens.table(R.id.btn_multiplication_table, 6);
        TextToSpeech tts = voiceReady(true);
        FloatingActionButton play = table.findViewById(R.id.btn_floating);
        assertEquals(View.VISIBLE, play.getVisibility());
        Screens.tap(play);
        assertEquals(R.drawable.ic_pause_black_24dp, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The spoken form turns the sign into words, so the row 7 × 1 = 7 is read as 7 times 1
        // equals 7. The first row is spoken at the tap itself.
        assertEquals("7 times 1 equals 7", shadowOf(tts).getLastSpokenText());
        // Advancing 4500 ms of looper time brings exactly the second row, so the reading tick fits
        // within that span.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertEquals("7 times 2 equals 14", shadowOf(tts).getLastSpokenText());

        Screens.tap(play);
        assertTrue(shadowOf(tts).isStopped());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Twenty more seconds would cover several ticks, yet the count stays at the two rows
        // spoken before the pause. Pausing therefore also drops the pending ticks.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
    }

    /** Without auto play a finished table stops; pause and play read it again from row 1. */
    @Test
    public void playReadsAFinishedTableAgain() throws Exception {
        // The preferences are stored before the screen opens, so it starts with auto play off and
        // a row count of 2. The table then finishes after two spoken rows.
        Screens.prefs().edit().putBoolean("auto_play", false).putInt("multi_no", 2).commit();
        DetailsLevelActivity table = Screens.table(R.id.btn_multiplication_table, 6);
        TextToSpeech tts = voiceReady(true);
        Screens.tap(table, R.id.btn_floating);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
        // After the end, the first tap pauses and the second plays again, and reading restarts at
        // row 1.
        Screens.tap(table, R.id.btn_floating);
        Screens.tap(table, R.id.btn_floating);
        assertEquals("7 times 1 equals 7", shadowOf(tts).getLastSpokenText());
    }

    /** A table that is destroyed, as on rotation, shuts its voice down and reads no more rows. */
    @Test
    public void destroyedTableStopsReading() throws Exception {
        LevelActivity level = Screens.level(R.id.btn_multiplication_table);
        Screens.tap(Screens.row(level.findViewById(R.id.recyclerView), 6));
        // The screen is built from the intent the level screen started, under a controller, so the
        // test can take it through pause, stop and destroy.
        ActivityController<DetailsLevelActivity> table = Robolectric.buildActivity(DetailsLevelActivity.class, Screens.next(level, DetailsLevelActivity.class)).setup();
        TextToSpeech tts = voiceReady(true);
        Screens.tap(table.get(), R.id.btn_floating);
        // Destroying it while reading must shut the voice down and leave no tick behind. The 20 s
        // idle afterwards adds nothing to the one row spoken at the tap.
        table.pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(1, shadowOf(tts).getSpokenTextList().size());
    }

    /** The spoken division keeps the fraction that the row shows. */
    @Test
    public void divisionIsSpokenWithItsFraction() throws Exception {
        DetailsLevelActivity table = Screens.table(R.id.btn_division, 9);
        TextToSpeech tts = voiceReady(true);
        Screens.tap(table, R.id.btn_floating);
        // The first row is spoken at the tap, so three ticks later row 4 is read. The spoken 2.5
        // drops the trailing zero of the row's 2.50.
        ShadowLooper.idleMainLooper(3 * 4500, TimeUnit.MILLISECONDS);
        assertEquals("10 divided by 4 equals 2.5", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void noVoiceHidesPlay() throws Exception {
        DetailsLevelActivity table = Screens.table(R.id.btn_multiplication_table, 0);
        voiceReady(false);
        // The extra second gives any delayed visibility change time to land before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(View.VISIBLE, table.findViewById(R.id.btn_floating).getVisibility());
    }

    /** Practice opens the practice screen; exam asks the level first, then opens the quiz. */
    @Test
    public void practiceAndExam() throws Exception {
        DetailsLevelActivity table = Screens.table(R.id.btn_cube_root, 2);
        Screens.tap(table, R.id.btn_practice);
        Intent practice = Screens.next(table, TestActivity.class);
        // Cell 2 of the cube-root grid is the range 20-30. Practice sends that range's first
        // number, 20, as tbl_no together with the isCube flag.
        assertEquals(20, practice.getIntExtra("tbl_no", 0));
        assertTrue(practice.getBooleanExtra("isCube", false));
        assertEquals("Cube root table", practice.getStringExtra("operation"));
        assertEquals(table.getString(R.string.sign_cube_root), practice.getStringExtra("sign"));
        assertEquals(7, practice.getIntExtra("theme_position", -1));

        Screens.tap(table, R.id.btn_select_exam);
        // On the first exam nothing starts until a level is picked in the dialog.
        assertNull(shadowOf(table).getNextStartedActivity());
        AlertDialog level = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Screens.tap(level.findViewById(R.id.rd_hard));
        Screens.tap(level.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Cube root table", Screens.next(table, QuizActivity.class).getStringExtra("operation"));
        // The picked level is stored as Hard under the type key.
        assertEquals("Hard", Screens.prefs().getString("type", null));

        // A second table screen opens the quiz straight away with theme index 7, because a level
        // is now stored.
        table = Screens.table(R.id.btn_cube_root, 2);
        Screens.tap(table, R.id.btn_select_exam);
        assertEquals(7, Screens.next(table, QuizActivity.class).getIntExtra("theme_position", -1));
    }

    /** Opens a table so that AppRate's launch count is the given one when back is pressed. */
    private static DetailsLevelActivity tableAtLaunchCount(int count) throws Exception {
        // The shared AppRate instance is reset, then raised count − 1 times, because opening the
        // table adds the last launch, as the assert below confirms.
        AppRate rate = AppRate.getInstance(Screens.app());
        rate.resetLaunchCount();
        for (int i = 1; i < count; i++) rate.incrementLaunchCount();
        DetailsLevelActivity table = Screens.table(R.id.btn_multiplication_table, 1);
        assertEquals(count, rate.getLaunchCount());
        table.onBackPressed();
        return table;
    }

    /** At launch count 4 back shows the exit dialog, and each choice moves the count. */
    @Test
    public void backShowsExitDialogAtFourthLaunch() throws Exception {
        AppRate rate = AppRate.getInstance(Screens.app());
        // At count 3, back simply finishes the screen.
        DetailsLevelActivity table = tableAtLaunchCount(3);
        assertTrue(table.isFinishing());

        table = tableAtLaunchCount(4);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(table.isFinishing());
        // Rate us starts the store intent, sets the count to 5 and finishes the screen.
        Screens.tap(exit.findViewById(R.id.rateus));
        Intent store = shadowOf(table).getNextStartedActivity();
        assertEquals("market://details?id=com.IxroVio.mathOperations", store.getDataString());
        assertEquals(5, rate.getLaunchCount());
        assertTrue(table.isFinishing());

        table = tableAtLaunchCount(4);
        // Share opens a chooser, winds the count back to 2 and closes the dialog.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.shareapp));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(table).getNextStartedActivity().getAction());
        assertEquals(2, rate.getLaunchCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        table = tableAtLaunchCount(4);
        // No thanks also sets the count to 2, but it finishes the screen.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.nothnks));
        assertEquals(2, rate.getLaunchCount());
        assertTrue(table.isFinishing());
    }
}
