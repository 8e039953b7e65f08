/*
 * Binds a row made of a ConstraintLayout, a content view, an expandable text container and a
 * caption, and records in variant which of two constructors built it; getRoot returns the
 * ConstraintLayout in both variants.
 */
package app.binding.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.core.ui.customviews.ExpandableTextView;

import androidx.viewbinding.ViewBinding;

public final class ExpandableRowBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ConstraintLayout root;
    public final View contentView;
    public final ExpandableTextView textContainer;
    public final TextView captionView;

    /**
     * Variant 0 takes the content view second and the caption last; the compiler picks this
     * overload or the next one from the static types of the second and fourth arguments.
     */
    public ExpandableRowBinding(ConstraintLayout root, View contentView, ExpandableTextView textContainer, TextView captionView) {
        this.variant = 0;
        this.root = root;
        this.contentView = contentView;
        this.textContainer = textContainer;
        this.captionView = captionView;
    }

    /**
     * Variant 1 takes the same four views, with the caption second and the content view last.
     */
    public ExpandableRowBinding(ConstraintLayout root, TextView captionView, ExpandableTextView textContainer, View contentView) {
        this.variant = 1;
        this.root = root;
        this.captionView = captionView;
        this.textContainer = textContainer;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            default:
            case 0: {
                return root;
            }

            case 1: {
                return root;
            }
        }
    }
}
