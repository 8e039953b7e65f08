/*
 * At construction, captures the context, its ActivityManager and a WorkScheduler built from the
 * display metrics. scaleFactor starts at 1 and stays public and mutable.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

import work.WorkScheduler;

/**
 * Device memory settings; the scale factor drops to 0 on low-RAM devices.
 */
public final class MemoryConfig {

    public float scaleFactor;
    public final Context context;
    public final ActivityManager activityManager;
    public final WorkScheduler sizeCalculator;

    public MemoryConfig(Context context) {
        this.scaleFactor = 1;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.sizeCalculator = new WorkScheduler(5, context.getResources().getDisplayMetrics());

        // The check runs only once, so a later change to scaleFactor is not undone here.
        if (activityManager.isLowRamDevice()) {
            scaleFactor = 0.0F;
        }
    }
}
