/*
 * Makes a concrete bar type from BaseTransientBottomBar, passing the context, parent, content view
 * and content callback straight to its constructor; DEFAULT_STYLE is a style constant of 0.
 */
package app.ui.helpers;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

public final class ViewFactory extends BaseTransientBottomBar<ViewFactory> {
    public static final int DEFAULT_STYLE = 0;

    public ViewFactory(Context context, ViewGroup parent, ViewGroup content, ContentViewCallback eventListener) {
        super(context, parent, content, eventListener);
    }
}
