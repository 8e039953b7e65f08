/*
 * Wraps one Material radio button that is the binding's root whatever the variant.
 */
package app.binding.views;

import android.view.View;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioButtonBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final MaterialRadioButton radioButton;

    /**
     * variant is stored as given; getRoot sends values other than 1 to the default branch, which
     * also returns radioButton.
     */
    public RadioButtonBinding(MaterialRadioButton radioButton, MaterialRadioButton secondButton, int variant) {
        this.variant = variant;
        this.radioButton = radioButton;
    }


    @Override
    public final View getRoot() {
        switch (variant) {
            default:
            case 0: {
                return radioButton;
            }

            case 1: {
                return radioButton;
            }
        }
    }
}
