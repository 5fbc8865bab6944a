/*
 * Robolectric tests for the quiz screen. For every operation and level, the right answer must
 * appear once among four distinct options. A right or a wrong tap must change the score, the sound
 * and the option state as expected. The quiz must end on the score screen when the 20-second timer
 * runs out or after twenty right answers. The helpers work out the expected answer from the
 * operands on screen, not from how questions are made, and time is driven by advancing the main
 * looper.
 */
package com.IxroVio.mathOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.IxroVio.mathOperations.utils.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * The four option views in order; wrongOption relies on a and b being the first two.
     */
    private static final int[] OPTIONS = {R.id.txt_option_a, R.id.txt_option_b, R.id.txt_option_c, R.id.txt_option_d};
    /**
     * Menu button ids for all nine operations, so a quiz can be opened for each operation and
     * level.
     */
    private static final int[] TABLES = {R.id.btn_multiplication_table, R.id.btn_addition, R.id.ban_subtraction,
            R.id.btn_factorial, R.id.btn_square, R.id.btn_square_root, R.id.btn_square_cube, R.id.btn_cube_root, R.id.btn_division};

    /**
     * Every sound gets a 500 ms length and no preparation delay, so the shadowed player can play
     * the sounds the tests read through quiz.mediaPlayer.
     */
    @Before
    public void mediaInfo() {
        // The host's decoder would tell the player the length of each sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Opens the quiz from the level screen's quiz button, with the level chosen before. */
    static QuizActivity quiz(int menuButton, String type) throws Exception {
        // Clearing isFirstTime and storing a type make the quiz button open the quiz at once with
        // that level.
        Screens.prefs().edit().putBoolean("isFirstTime", false).putString("type", type).commit();
        LevelActivity level = Screens.level(menuButton);
        Screens.tap(level, R.id.btn_select_exam);
        return Screens.open(level, QuizActivity.class);
    }

    static String text(QuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Uses a double so the product compares directly with options parsed by parseDouble; 5 gives
     * 2·3·4·5 = 120.
     */
    private static double factorial(int n) {
        double f = 1;
        for (int i = 2; i <= n; i++) f *= i;
        return f;
    }

    /** The answer worked out from the operands on screen. */
    static double expected(QuizActivity quiz) {
        // For the other tables x carries the operation mark: the last character is dropped for
        // squares, cubes and factorials, and the first for roots. So 5! gives base 5, and √16
        // gives root 16.
        String x = text(quiz, R.id.txt_numberX), y = text(quiz, R.id.txt_numberY), sign = text(quiz, R.id.txt_sign).trim();
        String table = quiz.getIntent().getStringExtra("operation");
        String base = x.substring(0, x.length() - 1), root = x.substring(1);
        switch (table) {
            case "Addition Table": assertEquals("+", sign); return Double.parseDouble(x) + Double.parseDouble(y);
            case "Subtraction Table": assertEquals("-", sign); return Double.parseDouble(x) - Double.parseDouble(y);
            case "Multiplication Table": assertEquals("×", sign); return Double.parseDouble(x) * Double.parseDouble(y);
            // Division is checked with a slash here, unlike the ÷ in the table rows.
            case "Division Table": assertEquals("/", sign); return Double.parseDouble(x) / Double.parseDouble(y);
            case "Square table": return Math.pow(Double.parseDouble(base), 2);
            case "Square cube Table": return Math.pow(Double.parseDouble(base), 3);
            case "Square root table": return Math.sqrt(Double.parseDouble(root));
            case "Cube root table": return Math.cbrt(Double.parseDouble(root));
            // Any other operation key is treated as the factorial.
            default: return factorial(Integer.parseInt(base));
        }
    }

    /** The one option that holds the answer: within the two decimals shown of the true value. */
    static TextView rightOption(QuizActivity quiz) {
        double answer = expected(quiz);
        TextView right = null;
        HashSet<String> shown = new HashSet<>();
        for (int id : OPTIONS) {
            TextView option = quiz.findViewById(id);
            String s = option.getText().toString();
            // Adding a repeated label to the set fails, so the four options must all differ.
            assertTrue("options repeat: " + s, shown.add(s));
            // Labels are rounded to two decimals, so a gap of at most 0.0051 counts as a match.
            // For example, 1.41 against √2 ≈ 1.4142 differs by 0.0042.
            if (Math.abs(Double.parseDouble(s) - answer) <= 0.0051) {
                assertNull("two options hold the answer", right);
                right = option;
            }
        }
        return right;
    }

    static TextView wrongOption(QuizActivity quiz) {
        TextView right = rightOption(quiz);
        // Picks option a, or b when a is the right one, so it never returns the right option.
        return quiz.findViewById(right.getId() == R.id.txt_option_a ? R.id.txt_option_b : R.id.txt_option_a);
    }

    /** Taps an option and lets its animation run to the end. */
    static void answer(TextView option) {
        Screens.tap(option);
        // 400 ms covers the answer animation, after which the options are enabled again.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** Every table at every level asks with its own operands and shows its answer once among four. */
    @Test
    public void everyTableHasItsAnswerAmongTheOptions() throws Exception {
        for (String type : new String[]{"Easy", "Medium", "Hard"}) {
            for (int table : TABLES) {
                QuizActivity quiz = quiz(table, type);
                TextView right = rightOption(quiz);
                String operation = quiz.getIntent().getStringExtra("operation");
                assertTrue(operation + " " + type, right != null);
                String s = right.getText().toString();
                // Quotients and roots are rounded to two places.
                assertTrue(s, operation.equals("Factorial table") || !s.contains(".") || s.length() - s.indexOf('.') <= 3);
            }
        }
    }

    /** A right answer adds the time bonus, plays the right sound and moves to the next question. */
    @Test
    public void rightAnswerScoresAndMovesOn() throws Exception {
        QuizActivity quiz = quiz(R.id.btn_addition, "Easy");
        assertEquals("20", text(quiz, R.id.txt_time));
        assertEquals("+500", text(quiz, R.id.txt_plus_score));
        TextView right = rightOption(quiz);
        // performClick without idling shows the state during the animation: green background, the
        // right sound playing and the option disabled.
        right.performClick();
        // Easy starts at 20 seconds with +500 on offer, so an immediate answer scores the full
        // 500.
        assertEquals("500", text(quiz, R.id.txt_score));
        assertEquals(R.drawable.green_bg, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals(R.raw.right, shadowOf(quiz.mediaPlayer).getSourceResId());
        assertTrue(quiz.mediaPlayer.isPlaying());
        assertFalse(right.isEnabled());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(right.isEnabled());
        // The progress bar counts one finished question.
        assertEquals(1, ((ProgressBar) quiz.findViewById(R.id.progress_bar)).getProgress());
    }

    /** A right answer in the last second moves on to the next question, whose own time then runs out. */
    @Test
    public void rightAnswerInLastSecondMovesOn() throws Exception {
        QuizActivity quiz = quiz(R.id.btn_addition, "Easy");
        // 20.9 s leaves the first question in its final second when the answer comes.
        ShadowLooper.idleMainLooper(20900, TimeUnit.MILLISECONDS);
        answer(rightOption(quiz));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        // The second question gets its own 20 seconds, and once they run out the score screen
        // reports one right answer.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertEquals(1, Screens.next(quiz, ScoreActivity.class).getIntExtra("true_ques", -1));
    }

    /** Hard factorials hold the whole product, with four options apart, far past an int. */
    @Test
    public void hardFactorialsAreWhole() throws Exception {
        QuizActivity quiz = quiz(R.id.btn_factorial, "Hard");
        // Twelve answers in a row, each needing exactly one matching option among whole-number
        // labels.
        for (int i = 0; i < 12; i++) {
            TextView right = rightOption(quiz);
            assertNotNull(text(quiz, R.id.txt_numberX), right);
            answer(right);
        }
    }

    /** The seconds left are drawn in a colour that stands out from what lies beneath them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void timeLeftIsDrawnReadably() throws Exception {
        QuizActivity quiz = quiz(R.id.btn_multiplication_table, "Easy");
        TextView time = quiz.findViewById(R.id.txt_time);
        // The screen is drawn with and without the time text, and the pixels inside the time
        // view's area are compared.
        Bitmap shown = Screens.draw(quiz);
        int[] at = new int[2];
        time.getLocationInWindow(at);
        int width = time.getWidth(), height = time.getHeight();
        time.setText("");
        Bitmap hidden = Screens.draw(quiz);
        int contrast = 0;
        for (int x = at[0]; x < at[0] + width; x++) {
            for (int y = at[1]; y < at[1] + height; y++) {
                int a = shown.getPixel(x, y), b = hidden.getPixel(x, y);
                // Contrast is the summed red, green and blue difference per pixel, out of a
                // possible 765, so more than 150 means the digits clearly differ from what lies
                // beneath them.
                contrast = Math.max(contrast, Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)));
            }
        }
        assertTrue("the time left can't be seen", contrast > 150);
    }

    /** A wrong answer costs 250 and waits on the Wrong dialog, which only Next closes. */
    @Test
    public void wrongAnswerOpensWrongDialog() throws Exception {
        QuizActivity quiz = quiz(R.id.btn_multiplication_table, "Easy");
        // The first answer is right, taking the score to 500, so the wrong answer's cost leaves
        // 250.
        answer(rightOption(quiz));
        TextView wrong = wrongOption(quiz);
        answer(wrong);
        assertEquals("250", text(quiz, R.id.txt_score));
        assertEquals(R.drawable.red_bg, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(R.raw.wrong, shadowOf(quiz.mediaPlayer).getSourceResId());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PromptDialog);
        assertEquals(quiz.getString(R.string.wrong), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Back is tried on the dialog itself, and the dialog stays open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // The timer is stopped while the dialog waits.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNull(shadowOf(quiz).getNextStartedActivity());

        TextView next = dialog.findViewById(R.id.btnPositive);
        assertEquals(quiz.getString(R.string.next), next.getText().toString());
        // Next closes the dialog, enables the options again and lets time run, so the quiz ends on
        // the score screen 21 s later.
        Screens.tap(next);
        assertFalse(dialog.isShowing());
        assertTrue(wrong.isEnabled());
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        Screens.next(quiz, ScoreActivity.class);
    }

    /** When the 20 seconds run out, the score screen opens with the results. */
    @Test
    public void timeUpOpensScore() throws Exception {
        QuizActivity quiz = quiz(R.id.btn_division, "Medium");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Ten seconds into a medium question the bonus on offer has become 350.
        assertEquals("+350", text(quiz, R.id.txt_plus_score));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // With no answer given, the game-over sound plays and the score intent reports zero points
        // and zero right answers out of one question. It also carries the operation, sign and
        // theme index.
        assertEquals(R.raw.gameover, shadowOf(quiz.mediaPlayer).getSourceResId());
        Intent score = Screens.next(quiz, ScoreActivity.class);
        assertEquals(0, score.getIntExtra("score", -1));
        assertEquals(0, score.getIntExtra("true_ques", -1));
        assertEquals(1, score.getIntExtra("total_ques", -1));
        assertEquals("Division Table", score.getStringExtra("operation"));
        assertEquals(quiz.getString(R.string.sign_division), score.getStringExtra("sign"));
        assertEquals(8, score.getIntExtra("theme_position", -1));
    }

    @Test
    public void twentyRightAnswersEndTheQuiz() throws Exception {
        QuizActivity quiz = quiz(R.id.btn_square, "Easy");
        for (int i = 0; i < 20; i++) {
            assertNull(shadowOf(quiz).getNextStartedActivity());
            answer(rightOption(quiz));
        }
        Intent score = Screens.next(quiz, ScoreActivity.class);
        // Each immediate right answer adds the full 500, so twenty give 10000, and the quiz stops
        // at twenty questions.
        assertEquals(20 * 500, score.getIntExtra("score", -1));
        assertEquals(20, score.getIntExtra("true_ques", -1));
        assertEquals(20, score.getIntExtra("total_ques", -1));
    }

    @Test
    public void backLeavesTheQuiz() throws Exception {
        QuizActivity quiz = quiz(R.id.btn_cube_root, "Hard");
        // Back finishes the quiz, and its timer must not start the score screen later.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
