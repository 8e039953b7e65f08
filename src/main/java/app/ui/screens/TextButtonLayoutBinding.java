/*
 * View binding for a constraint-layout root holding a text view and a floating action button, with
 * a caller-chosen variant that getRoot ignores.
 */
package app.ui.screens;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TextButtonLayoutBinding implements ViewBinding {

    public final int variant;
    public final ConstraintLayout layout;
    public final FloatingActionButton fab;
    public final AppCompatTextView textView;

    /**
     * Takes the text view before the FAB, the reverse of the field order; the two types differ, so
     * swapped arguments fail to compile.
     */
    public TextButtonLayoutBinding(ConstraintLayout layout,
                                   AppCompatTextView textView,
                                   FloatingActionButton fab,
                                   int variant) {
        this.variant = variant;
        this.layout = layout;
        this.textView = textView;
        this.fab = fab;
    }

    @Override
    public final View getRoot() {
        // Every variant returns the root layout.
        switch (variant) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }
}
