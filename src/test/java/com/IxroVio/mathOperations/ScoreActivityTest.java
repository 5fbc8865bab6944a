/*
 * Checks the score screen that ends a quiz: the score, table name, sign and header it shows, the
 * three stars and how many are earned, how the stars are drawn, and where retry, menu, share and
 * back lead. Most tests build the screen straight from an intent through score(), with the extras
 * a cube-table quiz sends; one test instead reaches the screen by letting a real quiz run out of
 * time. earned() counts stars by the drawable each star was created from, and the drawing test
 * reads real pixels, so it needs native graphics.
 */
package com.IxroVio.mathOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    @Before
    public void mediaInfo() {
        // Robolectric's media player reports every source as 500 ms long with no preparation
        // delay, so screens that play sounds can prepare them without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The score screen as a quiz of the cube table opens it, with the given results. */
    private static ScoreActivity score(int score, int right, int total) {
        // The score comes from the score extra, and the star band from true_ques over total_ques;
        // operation, sign and theme_position are carried on so retry and menu can pass them
        // forward.
        Intent intent = new Intent(Screens.app(), ScoreActivity.class)
                .putExtra("operation", "Square cube Table").putExtra("sign", Screens.app().getString(R.string.sign_cube))
                .putExtra("theme_position", 6).putExtra("score", score)
                .putExtra("true_ques", right).putExtra("total_ques", total);
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
    }

    /** How many of the three stars are drawn as earned. */
    private static int earned(ScoreActivity screen) {
        LinearLayout stars = screen.findViewById(R.id.layout_star);
        assertEquals(3, stars.getChildCount());
        int earned = 0;
        for (int i = 0; i < 3; i++) {
            ImageView star = (ImageView) stars.getChildAt(i);
            // A star counts as earned only when its background was created from layout_star1; any
            // other drawable counts as missed.
            if (shadowOf(star.getBackground()).getCreatedFromResId() == R.drawable.layout_star1) earned++;
        }
        return earned;
    }

    /** A quiz that ran out of time shows its score, table, sign and stars. */
    @Test
    public void quizEndShowsScore() throws Exception {
        QuizActivity quiz = QuizActivityTest.quiz(R.id.btn_square_cube, "Easy");
        // Advancing the main looper 21 seconds without an answer lets the quiz end on its own, so
        // it starts the score screen with a score of 0.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        ScoreActivity screen = Screens.open(quiz, ScoreActivity.class);
        assertEquals("0", ((TextView) screen.findViewById(R.id.txt_score)).getText().toString());
        assertEquals(screen.getString(R.string.square_cube_table), ((TextView) screen.findViewById(R.id.txt_type)).getText().toString());
        assertEquals(screen.getString(R.string.str_score), ((TextView) screen.findViewById(R.id.txt_header)).getText().toString());
        assertEquals(R.drawable.cube, shadowOf(((ImageView) screen.findViewById(R.id.img_sign)).getDrawable()).getCreatedFromResId());
        // With no right answers, the share is 0%, which falls below every band and earns no star.
        assertEquals(0, screen.starSize);
        assertEquals(0, earned(screen));
    }

    /** Stars follow the share of right answers; a score below zero shows as 0. */
    @Test
    public void starsFollowTheRightShare() {
        // 9 right out of 10 is 90%, in the top band, so all three stars are earned.
        ScoreActivity screen = score(4500, 9, 10);
        assertEquals("4500", ((TextView) screen.findViewById(R.id.txt_score)).getText().toString());
        assertEquals(3, screen.starSize);
        assertEquals(3, earned(screen));
        // 80% and 50% earn the stars of their band.
        assertEquals(3, score(4000, 8, 10).starSize);
        // 5 out of 10 is exactly 50%, the lowest share that still earns two stars.
        assertEquals(2, score(2500, 5, 10).starSize);
        screen = score(1000, 4, 10);
        // 4 out of 10 is 40%, below the 50% band, so only one star is earned.
        assertEquals(1, screen.starSize);
        assertEquals(1, earned(screen));
        screen = score(-500, 2, 10);
        assertEquals(0, screen.starSize);
        // The screen shows a negative score such as -500 as "0", while 2 out of 10 still earns no
        // star.
        assertEquals("0", ((TextView) screen.findViewById(R.id.txt_score)).getText().toString());
    }

    /** Drawn, an earned star is filled with the theme colour and a missed one is a ring only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void earnedStarsAreDrawnFilled() {
        // 6 out of 10 is 60%, in the 50% band, so the first two stars should be filled and the
        // third should not.
        ScoreActivity screen = score(3000, 6, 10);
        Bitmap drawn = Screens.draw(screen);
        LinearLayout stars = screen.findViewById(R.id.layout_star);
        // startColor holds a colour resource id rather than a colour, so it is turned into the
        // ARGB value that the bitmap pixels hold.
        int colour = screen.getResources().getColor(screen.startColor);
        int[] at = new int[2];
        stars.getLocationInWindow(at);
        // The pixel one step inside the star row's top-left corner gives the colour behind the
        // stars; a missed star is only a ring, so its centre shows that same colour.
        int background = drawn.getPixel(at[0] + 1, at[1] + 1);
        assertEquals(colour, Screens.centre(drawn, stars.getChildAt(0)));
        assertEquals(colour, Screens.centre(drawn, stars.getChildAt(1)));
        assertEquals(background, Screens.centre(drawn, stars.getChildAt(2)));
    }

    /** Retry, menu, share and back. */
    @Test
    public void retryMenuShareAndBack() {
        ScoreActivity screen = score(1500, 3, 4);
        Screens.tap(screen, R.id.btn_retry);
        // Each Screens.next takes the next intent from the activity's queue of started activities,
        // so the checks must follow the order of the taps.
        Intent retry = Screens.next(screen, QuizActivity.class);
        assertEquals("Square cube Table", retry.getStringExtra("operation"));
        assertEquals(screen.getString(R.string.sign_cube), retry.getStringExtra("sign"));
        assertEquals(6, retry.getIntExtra("theme_position", -1));

        Screens.tap(screen, R.id.btn_menu);
        Intent menu = Screens.next(screen, LevelActivity.class);
        assertEquals("Square cube Table", menu.getStringExtra("operation"));
        assertEquals(6, menu.getIntExtra("theme_position", -1));

        Screens.tap(screen, R.id.btn_share);
        // Share starts a chooser rather than a send intent directly; the send intent is wrapped in
        // EXTRA_INTENT, and its text carries the score.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("1500"));

        // Both the system back press and the on-screen back button return to the main menu.
        screen.onBackPressed();
        Screens.next(screen, MenuActivity.class);
        Screens.tap(screen, R.id.btn_back);
        Screens.next(screen, MenuActivity.class);
    }
}
