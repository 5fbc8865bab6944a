/*
 * Central constants and UI helpers for a math-practice app: string keys, four arrays of resource
 * ids (nine per-operation entries each, in one shared order), builders for gradient drawables from
 * color resources, and a way to force English resources. Callers look up all four arrays at the
 * same position to style one operation, then pass the color ids to the drawable builders, which
 * resolve them through the given Context.
 */
package com.IxroVio.mathOperations.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.IxroVio.mathOperations.R;

import java.util.Locale;

public class Constants {

    public static final String THEMEPOSITION = "theme_position";
    public static final String isFirstTime = "isFirstTime";
    public static final String OPERATION = "operation";
    public static final String FIRSTNUMBER = "first_number";
    public static final String TYPE = "type";
    public static final String SECONDNUMBER = "second_number";
    public static final String SIGN = "sign";
    public static final String ISCUBE = "isCube";
    public static final String TABLE_NO = "tbl_no";
    public static final String MULTI_NO = "multi_no";
    public static final String SCORE = "score";
    public static final String FORMAT = "format";
    public static final String PH_VOLUME = "phone_volume";
    public static final String SPEECHRATE = "speech_rate";
    public static final String AUTO_PLAY = "auto_play";

    public static final String MYPREF = "myPrefs";
    public static final String isSound = "isSound";
    public static final String isVibration = "isVibration";
    public static final String TOTAL_QUES = "total_ques";
    public static final String TRUE_QUES = "true_ques";

    /**
     * Each call builds a new array, so callers may keep or change it. Index i here matches index i
     * in getEndColor, getSign and getLevelCell, so adding an operation means inserting at the same
     * position in all four.
     */
    public static int[] getStartColor() {
        return new int[]{R.color.multiplication_start_color, R.color.addition_start_color, R.color.subtraction_start_color, R.color.pow_start_color, R.color.square_start_color, R.color.squareroot_start_color, R.color.squarecube_start_color, R.color.cuberoot_start_color, R.color.division_start_color};
    }

    public static int[] getEndColor() {
        return new int[]{R.color.multiplication_end_color, R.color.addition_end_color, R.color.subtraction_end_color, R.color.pow_end_color, R.color.square_end_color, R.color.squareroot_end_color, R.color.squarecube_end_color, R.color.cuberoot_end_color, R.color.division_end_color};
    }

    public static int[] getSign() {
        return new int[]{R.drawable.multiply, R.drawable.plus, R.drawable.minus, R.drawable.factorial, R.drawable.square, R.drawable.square_roots, R.drawable.cube, R.drawable.cube_roots,R.drawable.divide};
    }

    public static int[] getLevelCell() {
        return new int[]{R.drawable.cell_multiply, R.drawable.cell_addition, R.drawable.cell_minus, R.drawable.cell_factorial, R.drawable.cell_square, R.drawable.cell_square_root, R.drawable.cell_cube, R.drawable.cell_cube_root,R.drawable.cell_division};
    }

    /**
     * s is the white stroke width and corner the radius, both in pixels. sc and ec are color
     * resource ids, not color values. RIGHT_LEFT draws sc at the right edge, fading to ec at the
     * left.
     */
    public static GradientDrawable getButtonDrawable(int s, int corner, Context ctx, int sc, int ec) {
        final int[] COLORS = new int[]{ctx.getResources().getColor(sc), ctx.getResources().getColor(ec)};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, COLORS);
        gd.setCornerRadius(corner);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(s, Color.WHITE);
        return gd;
    }

    /**
     * Both gradient stops are dull_white, so the fill is flat. sc only colors the fixed 7-pixel
     * border.
     */
    public static GradientDrawable getBGDrawable(int corner, Context ctx, int sc) {
        final int[] COLORS = new int[]{ctx.getResources().getColor(R.color.dull_white), ctx.getResources().getColor(R.color.dull_white)};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, COLORS);
        gd.setCornerRadius(corner);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(7, ctx.getResources().getColor(sc));
        return gd;
    }

    /**
     * LEFT_RIGHT puts sc on the left, the reverse of getButtonDrawable. It uses a fixed 4-pixel
     * radius and no stroke, keeping GradientDrawable's default rectangle shape.
     */
    public static GradientDrawable getDrawable(Context ctx, int sc, int ec) {
        final int[] COLORS = new int[]{ctx.getResources().getColor(sc), ctx.getResources().getColor(ec)};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, COLORS);
        gd.setCornerRadius(4f);
        return gd;
    }

    /**
     * Sets the JVM default locale and updates the base context's resources to English. Only
     * resources loaded after this call pick up the change, so it must run before the activity
     * inflates its views.
     */
    public static void setDefaultLanguage(Activity activity) {
        Locale myLocale = new Locale("en");
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());

    }
}
