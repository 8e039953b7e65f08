package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;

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

    /** Inflates the Google Drive link sheet (google_drive_link_bottom_sheet, variant 0). */
    public static GoogleDriveLinkBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.google_drive_link_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds either link sheet: the Google Drive one (variant 0) or the insert link one (insert_link_dialog_fragment, variant 1). */
    public static GoogleDriveLinkBottomSheetBinding bind(View rootView) {
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.b_add_link);
        RequiredFieldTextInputEditText driveLink = ViewBindings.findChildViewById(rootView, R.id.tie_google_drive_link);
        RequiredFieldTextInputEditText link = ViewBindings.findChildViewById(rootView, R.id.tie_link);
        if (button == null || (driveLink == null && link == null)) {
            int missingId = button == null ? R.id.b_add_link : R.id.tie_link;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }
        return driveLink != null
                ? new GoogleDriveLinkBottomSheetBinding((ConstraintLayout) rootView, button, driveLink, 0)
                : new GoogleDriveLinkBottomSheetBinding((ConstraintLayout) rootView, button, link, 1);
    }
}
