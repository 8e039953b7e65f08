// Generated-style view binding, written by hand: selection_dialog_done_button, the done/save button the selection
// sheet pins to the bottom of its dialog. The release build's callers name the button btnDone and continueSelectionButton.
package com.branelor.selectionbottomdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;

public final class SelectionDialogDoneButtonBinding implements ViewBinding {
    public final FrameLayout container;
    public final MaterialButton continueSelectionButton;
    public final MaterialButton btnDone;

    private SelectionDialogDoneButtonBinding(FrameLayout container, MaterialButton continueSelectionButton) {
        this.container = container;
        this.continueSelectionButton = continueSelectionButton;
        this.btnDone = continueSelectionButton;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }

    public static SelectionDialogDoneButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selection_dialog_done_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectionDialogDoneButtonBinding bind(View rootView) {
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.continue_selection_button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.continue_selection_button));
        }
        return new SelectionDialogDoneButtonBinding((FrameLayout) rootView, button);
    }
}
