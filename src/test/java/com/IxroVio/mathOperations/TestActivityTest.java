/*
 * Checks the practice screen that a table's practice button opens. Each tap on Go checks the text
 * typed into the list's last row: a right answer fills in that row and adds the next question,
 * while a wrong or empty answer adds nothing and shows a toast. After the last row, Go turns into
 * the exam button, which asks for a level and opens the quiz. practice(), rows() and answer() are
 * also used by SettingActivityTest.
 */
package com.IxroVio.mathOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /** Opens the practice screen from a table's practice button. */
    static TestActivity practice(int menuButton, int cell) throws Exception {
        // The screen is reached as a user would reach it: main menu, then an operation's grid
        // cell, then the practice button.
        DetailsLevelActivity table = Screens.table(menuButton, cell);
        Screens.tap(table, R.id.btn_practice);
        return Screens.open(table, TestActivity.class);
    }

    static RecyclerView rows(TestActivity practice) {
        return practice.findViewById(R.id.recyclerView);
    }

    /** Types the answer into the last row's field and taps Go. */
    static void answer(TestActivity practice, String answer) {
        RecyclerView rows = rows(practice);
        // Only the last row holds an answer field; Screens.row binds a holder if that row is off
        // screen.
        View last = Screens.row(rows, rows.getAdapter().getItemCount() - 1);
        ((EditText) last.findViewById(R.id.editText)).setText(answer);
        Screens.tap(practice, R.id.btn_go);
    }

    /** A right answer adds the next row; the last row asks with a field. */
    @Test
    public void rightAnswerAddsNextRow() throws Exception {
        TestActivity practice = practice(R.id.btn_multiplication_table, 3);
        // A row that is still asking shows its question without an answer.
        assertEquals("4 × 1 =", Screens.text(Screens.row(rows(practice), 0)));
        answer(practice, "4");
        answer(practice, "8");
        answer(practice, "12");
        // Three right answers give four rows: the three answered rows plus the new question.
        assertEquals(4, rows(practice).getAdapter().getItemCount());
        assertEquals("4 × 3 = 12", Screens.text(Screens.row(rows(practice), 2)));
        assertEquals("4 × 4 =", ((TextView) Screens.row(rows(practice), 3).findViewById(R.id.textView)).getText().toString());

        practice = practice(R.id.btn_division, 6);
        answer(practice, "7");
        answer(practice, "3.5");
        // For the table of 7 in division, 7 ÷ 3 is 2.333…, and the answer typed with two decimals,
        // 2.33, is accepted.
        answer(practice, "2.33");
        assertEquals(4, rows(practice).getAdapter().getItemCount());
    }

    @Test
    public void wrongOrEmptyAnswerAddsNothing() throws Exception {
        TestActivity practice = practice(R.id.btn_addition, 4);
        // Tapping Go with an empty field only shows a toast asking for an answer.
        Screens.tap(practice, R.id.btn_go);
        assertEquals(practice.getString(R.string.Please_enter_answer), ShadowToast.getTextOfLatestToast());
        answer(practice, "7");
        assertEquals(practice.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
        // After the empty and the wrong answer, the list still holds only its first row.
        assertEquals(1, rows(practice).getAdapter().getItemCount());
    }

    /** After the last row Go becomes the exam button, which asks the level the first time. */
    @Test
    public void lastRowLeadsToExam() throws Exception {
        TestActivity practice = practice(R.id.ban_subtraction, 9);
        // The subtraction table of 10 is answered 9, 8, … 0; the tenth answer adds no eleventh
        // row, because the default range is 10.
        for (int i = 1; i <= 10; i++) answer(practice, String.valueOf(10 - i));
        TextView go = practice.findViewById(R.id.btn_go);
        assertEquals(practice.getString(R.string.select_exam), go.getText().toString());
        assertEquals(10, rows(practice).getAdapter().getItemCount());
        Screens.tap(go);
        // With empty preferences this is the first exam, so a level dialog appears; choosing easy
        // and confirming stores Easy and starts the quiz.
        AlertDialog level = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Screens.tap(level.findViewById(R.id.rd_easy));
        Screens.tap(level.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Subtraction Table", Screens.next(practice, QuizActivity.class).getStringExtra("operation"));
        assertEquals("Easy", Screens.prefs().getString("type", null));
    }

    /** In a factorial table the info button shows the whole value, and copy puts it on the clipboard. */
    @Test
    public void factorialInfoAndCopy() throws Exception {
        TestActivity practice = practice(R.id.btn_factorial, 1);
        View info = practice.findViewById(R.id.btn_i);
        assertEquals(View.VISIBLE, info.getVisibility());
        // The info button opens a dialog with the full value of the row's factorial.
        Screens.tap(info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("39916800", ((TextView) dialog.findViewById(R.id.txtAnswer)).getText().toString());
        Screens.tap(dialog.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) practice.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("39916800", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also closes the dialog.
        assertTrue(!dialog.isShowing());
        // A square table has no whole value to show, so its info button is hidden.
        assertEquals(View.GONE, practice(R.id.btn_square, 0).findViewById(R.id.btn_i).getVisibility());
    }

    /** The badge of a power or root table shows its power rather than the sign. */
    @Test
    public void badgeOfPowerTables() throws Exception {
        // Power and root tables show their power as X2 or X3; the factorial table shows its sign.
        assertEquals("X3", ((TextView) practice(R.id.btn_cube_root, 0).findViewById(R.id.table_no)).getText().toString());
        assertEquals("X2", ((TextView) practice(R.id.btn_square, 0).findViewById(R.id.table_no)).getText().toString());
        assertEquals("!", ((TextView) practice(R.id.btn_factorial, 0).findViewById(R.id.table_no)).getText().toString());
    }
}
