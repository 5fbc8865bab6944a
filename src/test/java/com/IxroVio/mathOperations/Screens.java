package com.IxroVio.mathOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Moves through the app as a user would: starts the launcher activity, taps views, and opens each
 * screen from the intent that the previous one started.
 */
final class Screens {
    private Screens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // The file name must match the one the app stores its settings in.
        return app().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
    }

    /** Starts the activity that the manifest names as the launcher. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity", intent);
        // The first screen is read from the manifest, so the tests follow a change of launcher.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent that the activity started last, checked to open the given screen. */
    static Intent next(Activity from, Class<? extends Activity> type) {
        // Robolectric removes the intent it returns, so a second call gives the next started
        // activity or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that the activity started last. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // setup() runs create, start and resume, so the screen is fully shown before any tap.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    static void tap(View view) {
        view.performClick();
        // Runs the work a click posted, so the caller's asserts see its result.
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens LevelActivity from the main menu's button for one operation. */
    static LevelActivity level(int menuButton) throws ClassNotFoundException {
        Activity menu = launch();
        tap(menu, menuButton);
        return open(menu, LevelActivity.class);
    }

    /** Opens a table from the main menu: an operation's button, then a cell of its grid. */
    static DetailsLevelActivity table(int menuButton, int cell) throws ClassNotFoundException {
        LevelActivity level = level(menuButton);
        tap(row(level.findViewById(R.id.recyclerView), cell));
        return open(level, DetailsLevelActivity.class);
    }

    /** The row at position as the adapter binds it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that the list has not laid out has no holder, so one is created and bound apart
        // from the list, with the adapter's listeners still attached.
        if (holder == null) {
            holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
            list.getAdapter().bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** The whole screen drawn as the device would; needs native graphics. */
    static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        // Measures at the exact display size; without this layout the views have zero size and
        // draw nothing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour drawn at a view's centre. */
    static int centre(Bitmap screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates match bitmap coordinates because the decor view is laid out at 0,0.
        return screen.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** All the text that a view and its children show. */
    static String text(View view) {
        // A hidden view and all its children add nothing; the texts that are shown are joined by
        // newlines, and empty ones are skipped.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String s = text(group.getChildAt(i));
                if (!s.isEmpty()) sb.append(sb.length() > 0 ? "\n" : "").append(s);
            }
        }
        return sb.toString();
    }
}
