/*
 * View binding for a constraint-layout root holding one MaterialButton; the variant is stored, but
 * both branches of getRoot return the same root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonLayoutBinding implements ViewBinding {

    public final int variant;
    public final ConstraintLayout layout;
    public final MaterialButton button;

    public ButtonLayoutBinding(ConstraintLayout layout, MaterialButton button, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        // Adding a variant needs no change here unless that variant should expose a different
        // root.
        switch (variant) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }
}
