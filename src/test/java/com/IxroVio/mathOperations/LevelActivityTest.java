/*
 * Robolectric tests for the level screen that the menu opens. They cover the grid each operation
 * shows, what a cell sends to the table screen, the level dialog on the first quiz, the
 * custom-table dialog leading to MultipleActivity, and the popup and back buttons. Each test opens
 * the screen for one menu button through Screens and mostly checks the intents it starts. The
 * custom table is the exception: it is opened so its rows can be read. Stored preferences decide
 * whether the quiz asks for a level.
 */
package com.IxroVio.mathOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /** Arithmetic tables show 100 numbered cells in 4 columns, the others ten ranges in 3. */
    @Test
    public void gridForEachOperation() throws Exception {
        // The nine menu buttons split into four arithmetic operations and five range-based ones.
        int[] arithmetic = {R.id.btn_multiplication_table, R.id.btn_addition, R.id.ban_subtraction, R.id.btn_division};
        int[] ranges = {R.id.btn_square, R.id.btn_square_cube, R.id.btn_square_root, R.id.btn_cube_root, R.id.btn_factorial};
        for (int button : arithmetic) {
            RecyclerView grid = Screens.level(button).findViewById(R.id.recyclerView);
            assertEquals(100, grid.getAdapter().getItemCount());
            assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // Cells are numbered from 1, so the last of the 100, at position 99, reads 100.
            assertEquals("100", Screens.text(Screens.row(grid, 99)));
        }
        for (int button : ranges) {
            RecyclerView grid = Screens.level(button).findViewById(R.id.recyclerView);
            assertEquals(10, grid.getAdapter().getItemCount());
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // Ranges step by ten, so position 9 reads 90-100 and position 0 reads 0-10.
            assertEquals("90-100", Screens.text(Screens.row(grid, 9)));
            // A cell bound again keeps its own range.
            grid.getAdapter().notifyDataSetChanged();
            // Idling lets the rebind queued by notifyDataSetChanged happen before row 0 is read
            // again.
            Screens.idle();
            assertEquals("0-10", Screens.text(Screens.row(grid, 0)));
        }
    }

    /** A numbered cell opens its table; a range cell opens the range from its first number. */
    @Test
    public void cellOpensItsTable() throws Exception {
        LevelActivity level = Screens.level(R.id.btn_multiplication_table);
        assertEquals("Multiplication Table", ((TextView) level.findViewById(R.id.txt_header)).getText().toString());
        Screens.tap(Screens.row(level.findViewById(R.id.recyclerView), 6));
        Intent table = Screens.next(level, DetailsLevelActivity.class);
        // Position 6 is the seventh cell, so tbl_no is 7. The operation, sign and theme index pass
        // through unchanged from the menu.
        assertEquals(7, table.getIntExtra("tbl_no", 0));
        assertEquals("Multiplication Table", table.getStringExtra("operation"));
        assertEquals(level.getString(R.string.sign_multiplication), table.getStringExtra("sign"));
        assertEquals(0, table.getIntExtra("theme_position", -1));

        level = Screens.level(R.id.btn_square_root);
        RecyclerView grid = level.findViewById(R.id.recyclerView);
        Screens.tap(Screens.row(grid, 2));
        Intent range = Screens.next(level, DetailsLevelActivity.class);
        // Position 2 of the square-root grid is the 20-30 range. Both bounds are sent as first and
        // second numbers, tbl_no carries the position plus one, which is 3, and isCube is true
        // here too.
        assertEquals(20, range.getIntExtra("first_number", -1));
        assertEquals(30, range.getIntExtra("second_number", -1));
        assertEquals(3, range.getIntExtra("tbl_no", 0));
        assertTrue(range.getBooleanExtra("isCube", false));
        assertEquals(5, range.getIntExtra("theme_position", -1));
    }

    /** The first quiz asks for the level and stores it; later quizzes open at once. */
    @Test
    public void quizButtonAsksLevelFirstTime() throws Exception {
        LevelActivity level = Screens.level(R.id.btn_addition);
        // On first use the quiz button shows the level dialog and starts nothing yet.
        Screens.tap(level, R.id.btn_select_exam);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(level).getNextStartedActivity());
        Screens.tap(dialog.findViewById(R.id.rd_medium));
        Screens.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent quiz = Screens.next(level, QuizActivity.class);
        assertEquals("Addition Table", quiz.getStringExtra("operation"));
        assertEquals(1, quiz.getIntExtra("theme_position", -1));
        // Picking Medium stores it under type and clears isFirstTime, which lets the second visit
        // open the quiz without the dialog.
        assertEquals("Medium", Screens.prefs().getString("type", null));
        assertFalse(Screens.prefs().getBoolean("isFirstTime", true));

        level = Screens.level(R.id.btn_addition);
        Screens.tap(level, R.id.btn_select_exam);
        assertEquals(level.getString(R.string.sign_addition), Screens.next(level, QuizActivity.class).getStringExtra("sign"));
    }

    /** Fills the custom-table dialog and taps Ok. */
    private static void customTable(LevelActivity level, String number, String rows) {
        Screens.tap(level, R.id.btn_multiple);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_number)).setText(number);
        ((EditText) dialog.findViewById(R.id.edit_number_cell)).setText(rows);
        Screens.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The custom-table dialog opens the typed table with the typed row count. */
    @Test
    public void customTable() throws Exception {
        LevelActivity level = Screens.level(R.id.btn_multiplication_table);
        // Table 12 with 15 rows: the last row, at position 14, reads 12 × 15 = 180.
        customTable(level, "12", "15");
        MultipleActivity custom = Screens.open(level, MultipleActivity.class);
        RecyclerView rows = custom.findViewById(R.id.recyclerView);
        assertEquals(15, rows.getAdapter().getItemCount());
        assertEquals("12 × 1 = 12", Screens.text(Screens.row(rows, 0)));
        assertEquals("12 × 15 = 180", Screens.text(Screens.row(rows, 14)));
    }

    /** A custom factorial table goes on past the largest double, 170!. */
    @Test
    public void customFactorialTablePastADouble() throws Exception {
        LevelActivity level = Screens.level(R.id.btn_factorial);
        // Factorial rows start just after the typed number, so 169 with 2 rows gives 170! and
        // 171!. The second result is above Double.MAX_VALUE, so it cannot come from double
        // arithmetic, and it prints with an explicit plus in its exponent.
        customTable(level, "169", "2");
        RecyclerView rows = Screens.open(level, MultipleActivity.class).findViewById(R.id.recyclerView);
        assertEquals("170! = 7.257415615307999E306", Screens.text(Screens.row(rows, 0)));
        assertEquals("171! = 1.241018070217668E+309", Screens.text(Screens.row(rows, 1)));
    }

    @Test
    public void customTableNeedsBothFields() throws Exception {
        LevelActivity level = Screens.level(R.id.btn_division);
        // An empty row field is refused with a toast asking for the table number, and no screen
        // starts.
        customTable(level, "12", "");
        assertEquals(level.getString(R.string.enter_number_of_table), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(level).getNextStartedActivity());
    }

    /** The popup's item opens the settings; the back button opens the main menu. */
    @Test
    public void popupAndBack() throws Exception {
        LevelActivity level = Screens.level(R.id.btn_factorial);
        Screens.tap(level, R.id.btn_level_type);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the settings item instead of tapping a
        // shown menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.setting));
        Screens.next(level, SettingActivity.class);
        Screens.tap(level, R.id.btn_back);
        Screens.next(level, MenuActivity.class);
    }
}
