/*
 * Binds screen layouts with many text fields into one type: a root, twelve child slots and a
 * variant that picks the root's cast in getRoot. The generic constructor takes the variant from
 * its caller, while the typed one fixes variant 0 for a CoordinatorLayout root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    public final View titleText;
    public final View subtitleText;
    public final View dateText;
    /**
     * Typed as Object so the generic constructor accepts any value; the typed constructor stores a
     * MaterialTextView here.
     */
    public final Object payload;
    public final View bodyText;
    public final View labelText;
    public final View statusText;
    public final View countText;
    public final View detailText;
    public final View iconStart;
    public final View iconEnd;
    public final View toolbar;

    /**
     * Arguments fill fields in declaration order. Here iconEnd and toolbar take TextViews, whereas
     * the typed constructor puts an image view and a toolbar in those same slots.
     */
    public ScreenBinding(ViewGroup viewGroup, View view, View view2, View view3, Object obj, View view4, View view5, View view6, View view7, View view8, View view9, TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.titleText = view;
        this.subtitleText = view2;
        this.dateText = view3;
        this.payload = obj;
        this.bodyText = view4;
        this.labelText = view5;
        this.statusText = view6;
        this.countText = view7;
        this.detailText = view8;
        this.iconStart = view9;
        this.iconEnd = textView;
        this.toolbar = textView2;
    }

    /**
     * Arguments arrive out of field order: the two image views go to iconStart and iconEnd, and
     * the toolbar, passed between the sixth and seventh text views, goes to toolbar.
     */
    public ScreenBinding(CoordinatorLayout coordinatorLayout, MaterialTextView materialTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialToolbar materialToolbar, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9) {
        this.variant = 0;
        this.root = coordinatorLayout;
        this.titleText = materialTextView;
        this.iconStart = appCompatImageView;
        this.iconEnd = appCompatImageView2;
        this.subtitleText = materialTextView2;
        this.dateText = materialTextView3;
        this.payload = materialTextView4;
        this.bodyText = materialTextView5;
        this.labelText = materialTextView6;
        this.toolbar = materialToolbar;
        this.statusText = materialTextView7;
        this.countText = materialTextView8;
        this.detailText = materialTextView9;
    }

    @Override
    public final View getRoot() {
        // Variant 0 expects a CoordinatorLayout, 1 and 2 a ConstraintLayout, and any other value a
        // MaterialCardView; a mismatched root throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            default:
                return (MaterialCardView) this.root;
        }
    }
}
