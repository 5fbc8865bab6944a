/*
 * Keeps a rate-prompt flag and a launch counter in the private "app_prefs" preferences file,
 * behind one lazily created shared instance. Each write reads the current value, adjusts it, and
 * commits it at once.
 */
package com.IxroVio.mathOperations;

import android.content.Context;
import android.content.SharedPreferences;

public class AppRate {

    private static final String PREF_APP_RATE = "pref_app_rate";
    private static final String PREF_LAUNCH_COUNT = "pref_launch_count";
    private SharedPreferences mon_Prefs;
    /**
     * Created on the first getInstance call from that caller's context; later calls reuse it and
     * ignore their context.
     */
    private static AppRate sInstance = null;

    private AppRate(Context context){
        mon_Prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static AppRate getInstance(Context context) {
        if (sInstance == null)
            sInstance = new AppRate(context);
        return sInstance;
    }


    public boolean getAppRate(){
        // Returns true until setAppRate has stored a value.
        return mon_Prefs.getBoolean(PREF_APP_RATE, true);
    }

    public void setAppRate(boolean param){
        SharedPreferences.Editor e = mon_Prefs.edit();
        e.putBoolean(PREF_APP_RATE, param);

        // commit writes synchronously, so the new value is on disk when this returns.
        e.commit();
    }

    public int getLaunchCount(){
        // Returns 0 when the key is absent, as after resetLaunchCount.
        return mon_Prefs.getInt(PREF_LAUNCH_COUNT, 0);
    }

    public void incrementLaunchCount(){
        int launch_count = getLaunchCount();
        // Once the counter reaches 10 it is wound back before incrementing
        if( launch_count >= 10)
            launch_count = 4;

        SharedPreferences.Editor e = mon_Prefs.edit();
        // Example: 9 stores 10; 10 winds back to 4 and stores 5.
        e.putInt(PREF_LAUNCH_COUNT, launch_count + 1);
        e.commit();
    }

    public void deincrementLaunchCount(){
        int launch_count = getLaunchCount();
        // Once the counter reaches 10 it is wound back before decrementing
        if( launch_count >= 10 )
            launch_count = 6;

        SharedPreferences.Editor e = mon_Prefs.edit();
        // Example: 10 winds back to 6 and stores 4; 1 stores -1, since no lower bound is applied.
        e.putInt(PREF_LAUNCH_COUNT, launch_count - 2);
        e.commit();
    }


    public void resetLaunchCount(){
        SharedPreferences.Editor e = mon_Prefs.edit();
        // Removing the key makes getLaunchCount fall back to its default of 0.
        e.remove(PREF_LAUNCH_COUNT);
        e.commit();
    }

}
