/*
 * Checks the settings screen, which is reached from the level screen's popup menu. Each control
 * writes its value to the shared preferences, and a reopened screen shows the stored value again.
 * The values are then followed into the screens that use them: the range into the table and the
 * practice, the format and speed into the table's read-aloud, and sound, vibration and level into
 * the quiz. Each test starts from a fresh app with empty preferences, so the first checks see the
 * defaults.
 */
package com.IxroVio.mathOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void mediaInfo() {
        // Every media source is reported as 500 ms long and ready at once, so screens can prepare
        // their sounds under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Opens the settings from the level screen's popup menu. */
    private static SettingActivity settings() throws Exception {
        LevelActivity level = Screens.level(R.id.btn_addition);
        Screens.tap(level, R.id.btn_level_type);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // A tap on the popup's settings item is simulated by calling the popup's click listener
        // directly with that item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.setting));
        return Screens.open(level, SettingActivity.class);
    }

    private static boolean checked(SettingActivity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    /** Every control stores its value, and a reopened screen shows it again. */
    @Test
    public void controlsAreStoredAndShownAgain() throws Exception {
        SettingActivity screen = settings();
        // These are the defaults with empty preferences: 10 rows, the explained format and the
        // easy level.
        assertTrue(checked(screen, R.id.range_10));
        assertTrue(checked(screen, R.id.rd_explain));
        assertTrue(checked(screen, R.id.rd_easy));
        // Auto play starts checked, so one tap turns it off and stores false.
        Screens.tap(screen, R.id.check_auto_play);
        Screens.tap(screen, R.id.range_20);
        Screens.tap(screen, R.id.rd_read_yourSelf);
        Screens.tap(screen, R.id.rd_medium);
        ((SeekBar) screen.findViewById(R.id.seeker_speech_speed)).setProgress(15);
        ((SeekBar) screen.findViewById(R.id.seeker_phone_volume)).setProgress(5);
        Screens.tap(screen, R.id.switch_sound);
        Screens.tap(screen, R.id.switch_vibrate);

        assertFalse(Screens.prefs().getBoolean("auto_play", true));
        assertEquals(20, Screens.prefs().getInt("multi_no", 0));
        assertEquals(screen.getString(R.string.yourself), Screens.prefs().getString("format", null));
        assertEquals("Medium", Screens.prefs().getString("type", null));
        // The speech speed bar stores a tenth of its progress, so a progress of 15 becomes a rate
        // of 1.5.
        assertEquals(1.5f, Screens.prefs().getFloat("speech_rate", 0), 0);
        assertEquals(5, Screens.prefs().getInt("phone_volume", 0));
        // The volume bar also sets the device's music stream, not only the stored value.
        assertEquals(5, ((AudioManager) screen.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        // Sound starts on and vibration starts off, so one tap on each stores the reverse.
        assertFalse(Screens.prefs().getBoolean("isSound", true));
        assertTrue(Screens.prefs().getBoolean("isVibration", false));

        // A second trip through the menus builds a new settings screen, which can only show these
        // values by reading them back from the preferences.
        screen = settings();
        assertFalse(checked(screen, R.id.check_auto_play));
        assertTrue(checked(screen, R.id.range_20));
        assertTrue(checked(screen, R.id.rd_read_yourSelf));
        assertTrue(checked(screen, R.id.rd_medium));
        assertEquals(15, ((SeekBar) screen.findViewById(R.id.seeker_speech_speed)).getProgress());
        assertEquals(5, ((SeekBar) screen.findViewById(R.id.seeker_phone_volume)).getProgress());
        assertFalse(checked(screen, R.id.switch_sound));
        assertTrue(checked(screen, R.id.switch_vibrate));
    }

    /** The 20-row range lengthens the table and the practice. */
    @Test
    public void rangeReachesTableAndPractice() throws Exception {
        Screens.tap(settings(), R.id.range_20);
        // Cell 2 of the multiplication grid is the table of 3, and with the 20-row range its list
        // holds 20 rows.
        DetailsLevelActivity table = Screens.table(R.id.btn_multiplication_table, 2);
        assertEquals(20, ((RecyclerView) table.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Screens.tap(table, R.id.btn_practice);
        TestActivity practice = Screens.open(table, TestActivity.class);
        // Ten right answers (3, 6, … 30) give 11 rows, and Go keeps its label because the practice
        // now runs to 20 rows rather than 10.
        for (int i = 1; i <= 10; i++) TestActivityTest.answer(practice, String.valueOf(3 * i));
        assertEquals(11, TestActivityTest.rows(practice).getAdapter().getItemCount());
        assertEquals(practice.getString(R.string.go), ((TextView) practice.findViewById(R.id.btn_go)).getText().toString());
    }

    /** The format and the speed reach the table's read-aloud. */
    @Test
    public void formatAndSpeedReachSpeech() throws Exception {
        SettingActivity screen = settings();
        Screens.tap(screen, R.id.rd_simple);
        ((SeekBar) screen.findViewById(R.id.seeker_speech_speed)).setProgress(15);
        DetailsLevelActivity table = Screens.table(R.id.btn_multiplication_table, 6);
        // The table screen creates a TextToSpeech; its init callback is fired by hand after the
        // default locale is marked as available, so that the language setup can succeed.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The rate of 1.5 reaches the engine as 150 in its speech parameters, which is the rate
        // times 100.
        assertEquals(150, ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt("rate"));
        Screens.tap(table, R.id.btn_floating);
        // Cell 6 is read in the simple format chosen above, and this is the exact text the engine
        // last received.
        assertEquals("7 1 Za 7.0", shadowOf(tts).getLastSpokenText());
    }

    /** Sound off, vibration on and the level reach the quiz. */
    @Test
    public void soundVibrationAndLevelReachQuiz() throws Exception {
        SettingActivity screen = settings();
        Screens.tap(screen, R.id.switch_sound);
        Screens.tap(screen, R.id.switch_vibrate);
        Screens.tap(screen, R.id.rd_hard);
        // Setting isFirstTime to false lets the exam button open the quiz directly, without first
        // asking for a level.
        Screens.prefs().edit().putBoolean("isFirstTime", false).commit();
        LevelActivity level = Screens.level(R.id.btn_addition);
        Screens.tap(level, R.id.btn_select_exam);
        QuizActivity quiz = Screens.open(level, QuizActivity.class);
        int x = Integer.parseInt(QuizActivityTest.text(quiz, R.id.txt_numberX));
        // At the hard level, the first addition operand falls between 500 and 2000, inclusive.
        assertTrue(String.valueOf(x), x >= 500 && x <= 2000);
        Screens.tap(QuizActivityTest.rightOption(quiz));
        assertTrue(shadowOf((Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // With sound off, a right answer makes the device vibrate but plays no sound.
        assertFalse(quiz.mediaPlayer.isPlaying());
    }
}
