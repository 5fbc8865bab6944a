package com.IxroVio.mathOperations;

import android.content.res.Resources;

/**
 * Screen sizes in pixels, used to size dialogs.
 */
public class DisplayMetricsHandler {

    /**
     * System resources need no Context; the width is that of the whole default display, in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
