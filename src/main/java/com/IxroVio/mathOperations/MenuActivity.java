package com.IxroVio.mathOperations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.thekhaeng.pushdownanim.PushDownAnim;

/**
 * The main menu and the app's start: one button per operation. Each opens LevelActivity with the
 * "operation" key that the other screens compare, the matching sign and the operation's index into
 * the Constants arrays as "theme_position".
 */
public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The positions follow the order of the Constants arrays.
        setButton(R.id.btn_multiplication_table, "Multiplication Table", R.string.sign_multiplication, 0);
        setButton(R.id.btn_addition, "Addition Table", R.string.sign_addition, 1);
        setButton(R.id.ban_subtraction, "Subtraction Table", R.string.sign_subtraction, 2);
        setButton(R.id.btn_factorial, "Factorial table", R.string.sign_factorial, 3);
        setButton(R.id.btn_square, "Square table", R.string.sign_square, 4);
        setButton(R.id.btn_square_root, "Square root table", R.string.sign_square_root, 5);
        setButton(R.id.btn_square_cube, "Square cube Table", R.string.sign_cube, 6);
        setButton(R.id.btn_cube_root, "Cube root table", R.string.sign_cube_root, 7);
        setButton(R.id.btn_division, "Division Table", R.string.sign_division, 8);
    }

    /**
     * The operation text is the key other screens compare, so its exact wording and case must stay
     * as sent. The position indexes the Constants colour arrays, so it must stay below their
     * length.
     */
    private void setButton(int id, String operation, int sign, int position) {
        View button = findViewById(id);
        PushDownAnim.setPushDownAnimTo(button).setScale(1, 5).setDurationPush(50).setDurationRelease(125).setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR).setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        // The values are captured per button, so each listener starts LevelActivity with its own
        // three extras.
        button.setOnClickListener(view -> {
            Intent intent = new Intent(MenuActivity.this, LevelActivity.class);
            intent.putExtra("operation", operation);
            // The sign is resolved to text here, so receivers get the string and not a resource
            // id.
            intent.putExtra("sign", getString(sign));
            intent.putExtra("theme_position", position);
            startActivity(intent);
        });
    }
}
