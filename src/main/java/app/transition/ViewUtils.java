/*
 * Picks an implementation object once, at class load, by SDK level: NotificationMapper from 29,
 * ChatViewModel below it. setLeftTopRightBottom and setTransitionVisibility go through that
 * object, and the class also defines a Float property named translationAlpha.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import Eh.Property;

public abstract class ViewUtils {
    public static ChatViewModel impl;

    static {
        // Static blocks run in order, so impl is already set before TRANSLATION_ALPHA is created.
        if (Build.VERSION.SDK_INT >= 29)
            impl = new NotificationMapper();
        else
            impl = new ChatViewModel();
    }

    public static final Property TRANSLATION_ALPHA = new Property(Float.class, "translationAlpha", 10);

    static {
        new Property(Rect.class, "clipBounds", 11);
    }

    /**
     * Delegates to whichever implementation was chosen for this SDK level.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);

    }
}
