// Generated-style view binding that the release build merged for several layouts (the variant says which),
// written by hand: multiple_selection_item (2), selection_dialog_list_header (7), calendar_day_item (8),
// calendar_month_item (9); the callers inflate them.
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class AttachmentBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final View root;
    public final View content;
    public final View headerTextView;
    public final MaterialCheckBox checkBox;

    public AttachmentBinding(View root, View view, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = view;
        this.headerTextView = view;
        this.checkBox = null;
    }

    public AttachmentBinding(MaterialCardView root, MaterialCheckBox checkBox, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = checkBox;
        this.headerTextView = checkBox;
        this.checkBox = checkBox;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
