/*
 * Computes once, at class load, whether the device runs API level 28 or later.
 */
package app.transition;

import android.os.Build;

public abstract class ApiLevel {
    public static final boolean isApi28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
