/*
 * Runnable that hides parts of a constraint attachment view holder. Variant 0 sets the timestamp
 * to GONE (8), which frees its layout space. Any other variant sets both options buttons to
 * INVISIBLE (4).
 */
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
                ((TimeAgo) this.binding.getBinding().getTimestamp()).setVisibility(8);
                return;
            // Both the received and the sent options buttons keep their space, so the layout does
            // not shift.
            default:
                ConstraintAttachmentViewHolder constraintAttachmentViewHolder = this.binding;
                ((MaterialButton) constraintAttachmentViewHolder.getBinding().getBOptions()).setVisibility(4);
                ((MaterialButton) constraintAttachmentViewHolder.getBinding().getBOptionsSent()).setVisibility(4);
                return;
        }
    }
}
