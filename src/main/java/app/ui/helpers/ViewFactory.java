package app.ui.helpers;

import android.content.Context;
import android.view.ViewGroup;

import swipe.SwipeController;
import swipe.SwipeListener;

public final class ViewFactory extends SwipeController {
    public static final int DEFAULT_STYLE = 0;

    public ViewFactory(Context context, ViewGroup parent, ViewGroup content, SwipeListener eventListener) {
        super(context, parent, content, eventListener);
    }
}
