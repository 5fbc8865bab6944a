/*
 * Checks that the app starts on MenuActivity, and that each of its nine buttons starts
 * LevelActivity with the operation key, the sign string and the theme index the other screens rely
 * on. The table below matches the setButton calls row by row, so changing a button's key, sign or
 * index needs the same change in both places.
 */
package com.IxroVio.mathOperations;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** Each operation's button opens the levels with its key, its sign and its theme index. */
    @Test
    public void eachOperationOpensItsLevels() throws Exception {
        Activity menu = Screens.launch();
        assertEquals(MenuActivity.class, menu.getClass());
        // Each row holds a button id, the operation key, the sign's string resource and the index
        // into the Constants colour arrays.
        Object[][] buttons = {
                {R.id.btn_multiplication_table, "Multiplication Table", R.string.sign_multiplication, 0},
                {R.id.btn_addition, "Addition Table", R.string.sign_addition, 1},
                {R.id.ban_subtraction, "Subtraction Table", R.string.sign_subtraction, 2},
                {R.id.btn_factorial, "Factorial table", R.string.sign_factorial, 3},
                {R.id.btn_square, "Square table", R.string.sign_square, 4},
                {R.id.btn_square_root, "Square root table", R.string.sign_square_root, 5},
                {R.id.btn_square_cube, "Square cube Table", R.string.sign_cube, 6},
                {R.id.btn_cube_root, "Cube root table", R.string.sign_cube_root, 7},
                {R.id.btn_division, "Division Table", R.string.sign_division, 8},
        };
        for (Object[] b : buttons) {
            Screens.tap(menu, (int) b[0]);
            Intent intent = Screens.next(menu, LevelActivity.class);
            assertEquals(b[1], intent.getStringExtra("operation"));
            assertEquals(menu.getString((int) b[2]), intent.getStringExtra("sign"));
            // The theme index is read back as an int and compared with the boxed Integer in the
            // row.
            assertEquals(b[3], intent.getIntExtra("theme_position", -1));
        }
    }
}
