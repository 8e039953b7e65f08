/*
 * Holds two Material check boxes for one of three layouts, named by the variant the caller passes
 * in, and makes the first check box the root view for every variant.
 */
package app.binding.views;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxPairBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final MaterialCheckBox firstCheckBox;
    public final MaterialCheckBox secondCheckBox;

    /**
     * variant is stored unchecked; getRoot sends any value outside 0 to 2 to the default branch,
     * which shares case 0 and also returns firstCheckBox.
     */
    public CheckBoxPairBinding(MaterialCheckBox firstCheckBox, MaterialCheckBox secondCheckBox, int variant) {
        this.variant = variant;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
    }


    @Override
    public final View getRoot() {
        switch (variant) {
            default:
            case 0: {
                return firstCheckBox;
            }

            case 1: {
                return firstCheckBox;
            }

            case 2: {
                return firstCheckBox;
            }
        }
    }
}
