/*
 * View binding for a constraint-layout root with two MaterialCardViews; the caller supplies the
 * variant, and getRoot returns the same root layout in every case.
 */
package app.ui.screens;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardLayoutBinding implements ViewBinding {

    public final int variant;
    public final ConstraintLayout layout;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;

    public CardLayoutBinding(ConstraintLayout layout,
                             MaterialCardView firstCard,
                             MaterialCardView secondCard,
                             int variant) {
        this.variant = variant;
        this.layout = layout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    @Override
    public final View getRoot() {
        // The variant does not affect the result, so new variants need no change here unless they
        // expose a different root.
        switch (variant) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }
}
