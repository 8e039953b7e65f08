/*
 * Static pass-throughs to the ViewGroup methods for child drawing order and layout suppression.
 */
package app.transition;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static int getChildDrawingOrder(ViewGroup group, int i) {
        return group.getChildDrawingOrder(i);
    }

    /**
     * Passing true suppresses layout on the group and false lets it run again.
     */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
