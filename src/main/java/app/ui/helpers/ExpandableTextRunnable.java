/*
 * Settles an expandable text view from its current line count. It reports the count to callback,
 * marks the view expandable when the count exceeds the collapsed limit, and then sets up or clears
 * its click handling.
 */
package app.ui.helpers;

import android.view.View;

import app.submit.assignment.ExpandableTextClickListener;
import com.branelor.core.ui.customviews.ExpandableTextView;
import kotlin.jvm.functions.Function1;

public final class ExpandableTextRunnable implements Runnable {
    public final Function1 callback;
    public final boolean clickable;
    public final boolean collapsible;
    public final ExpandableTextView view;

    public ExpandableTextRunnable(Function1 callback, ExpandableTextView view, boolean collapsible, boolean clickable) {
        this.callback = callback;
        this.view = view;
        this.collapsible = collapsible;
        this.clickable = clickable;
    }

    @Override
    public final void run() {
        callback.invoke(Integer.valueOf(view.getLineCount()));
        ExpandableTextView expTexView = view;
        // The test is strict, so with collapsedMaxLines 3 a 5-line text becomes expandable but a
        // 3-line text does not.
        expTexView.setExpandable(view.getLineCount() > expTexView.getCollapsedMaxLines());
        if (expTexView.getExpandable() && collapsible) {
            if (expTexView.getExpanded()) expTexView.showEllipsizedText();
            if (clickable) {
                expTexView.setOnClickListener(new ExpandableTextClickListener(expTexView, 1));
            }
            // The view is made clickable here even when clickable is false.
            expTexView.setClickable(true);
        } else if (clickable) {
            expTexView.setOnClickListener((View.OnClickListener) null);
            expTexView.setClickable(false);
        }
    }
}
