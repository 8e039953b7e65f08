package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class GoogleDriveLinkBottomSheetBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final RequiredFieldTextInputEditText input;

    public GoogleDriveLinkBottomSheetBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, RequiredFieldTextInputEditText requiredFieldTextInputEditText, int variant) {
        this.variant = variant;
        this.rootView = constraintLayout;
        this.button = materialButton;
        this.input = requiredFieldTextInputEditText;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
