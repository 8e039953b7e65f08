/*
 * Holds the root and three child views of several different layouts in one view-binding type, with
 * an int variant recording which layout an instance came from. The typed constructors fix the
 * variant themselves (2, 6 or 10), while the two generic ones take it from the caller. getRoot
 * casts the stored root to the container class tied to that variant, so the root's actual class
 * has to match the variant chosen at construction.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.core.ui.customviews.blurkit.BlurLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    /**
     * Selects the root cast in getRoot; values 0 to 16 have their own case and any other value
     * falls to the ConstraintLayout default.
     */
    public final int variant;
    public final ViewGroup root;
    /**
     * The three slots hold different kinds of view per layout: with variant 6, primaryView is the
     * button, secondaryView the edit text and tertiaryView the input layout.
     */
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;

    public FormBinding(ViewGroup viewGroup, View view, View view2, View view3, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.primaryView = view;
        this.secondaryView = view2;
        this.tertiaryView = view3;
    }

    /**
     * Fills the same slots as the first constructor, but in a different argument order: the
     * TextView goes to tertiaryView and the later View to secondaryView.
     */
    public FormBinding(ViewGroup viewGroup, View view, TextView textView, View view2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.primaryView = view;
        this.tertiaryView = textView;
        this.secondaryView = view2;
    }

    public FormBinding(ConstraintLayout constraintLayout, TextView textView, AppCompatImageView appCompatImageView, ImageView imageView) {
        this.variant = 10;
        this.root = constraintLayout;
        this.tertiaryView = textView;
        this.primaryView = appCompatImageView;
        this.secondaryView = imageView;
    }

    public FormBinding(LinearLayout linearLayout, RequiredFieldTextInputEditText requiredFieldTextInputEditText, TextInputLayout textInputLayout, MaterialButton materialButton) {
        this.variant = 6;
        this.root = linearLayout;
        this.secondaryView = requiredFieldTextInputEditText;
        this.tertiaryView = textInputLayout;
        this.primaryView = materialButton;
    }

    public FormBinding(BlurLayout blurLayout, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, TextView textView2) {
        this.variant = 2;
        this.root = blurLayout;
        this.primaryView = materialButton;
        this.secondaryView = materialButton2;
        this.tertiaryView = textView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // Each cast throws ClassCastException when root is not of the listed class; a
                // LinearLayout root built with variant 0 fails here, not at construction.
                return (MaterialCardView) this.root;
            case 1:
                return (BranelorSwitch) this.root;
            case 2:
                return (BlurLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            case 5:
                return (NestedScrollView) this.root;
            case 6:
                return (LinearLayout) this.root;
            case 7:
                return (ConstraintLayout) this.root;
            case 8:
                return (ConstraintLayout) this.root;
            case 9:
                return (ConstraintLayout) this.root;
            case 10:
                return (ConstraintLayout) this.root;
            case 11:
                return (ConstraintLayout) this.root;
            case 12:
                return (CoordinatorLayout) this.root;
            case 13:
                return (ConstraintLayout) this.root;
            case 14:
                return (ConstraintLayout) this.root;
            case 15:
                return (ConstraintLayout) this.root;
            case 16:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
