/*
 * Static wrappers that each make one platform call on a view, notification manager, audio
 * attributes builder or window, so callers reach these methods through one class.
 */
package app.transition;

import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.view.View;
import android.view.Window;

public abstract class PlatformApi {
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        // Sets the Google Play services package as the notification delegate.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    /**
     * Sets the allowed capture policy on the builder; the builder is changed in place.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void disableStatusBarContrast(Window window) {
        // Turns off enforced contrast behind the status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes the delegate set by setNotificationDelegateGms.
        notificationManager.setNotificationDelegate((String) null);
    }

    public static void enableNavigationBarContrast(Window window) {
        // Turns on enforced contrast behind the navigation bar.
        window.setNavigationBarContrastEnforced(true);
    }
}
