package app.attachments.ui;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

public final class HideButtonsRunnable implements Runnable {
    public final int variant;
    public final ConstraintAttachmentViewHolder binding;

    public HideButtonsRunnable(ConstraintAttachmentViewHolder constraintAttachmentViewHolder, int i) {
        this.variant = i;
        this.binding = constraintAttachmentViewHolder;
    }

    public final void run() {
        switch (this.variant) {
            case 0:
                ((TimeAgo) this.binding.binding.timeAgo).setVisibility(8);
                return;
            default:
                ConstraintAttachmentViewHolder constraintAttachmentViewHolder = this.binding;
                ((MaterialButton) constraintAttachmentViewHolder.binding.leadingButton).setVisibility(4);
                ((MaterialButton) constraintAttachmentViewHolder.binding.trailingButton).setVisibility(4);
                return;
        }
    }
}
