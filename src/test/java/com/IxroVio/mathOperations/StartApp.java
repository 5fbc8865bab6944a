package com.IxroVio.mathOperations;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the launcher activity under Robolectric, taps nothing, and
 * prints what the first screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Run as a test so that Robolectric supplies the app and its resources; it prints and
        // asserts nothing.
        Activity first = Screens.launch();
        System.out.println("== " + first.getClass().getSimpleName() + " ==");
        System.out.println(Screens.text(first.getWindow().getDecorView()));
    }
}
