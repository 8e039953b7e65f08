/*
 * Runnable that, for variant 0, sets the view holder's time-ago view to GONE (8). Any other
 * variant sets the options button to INVISIBLE (4), which keeps its layout space.
 */
package app.attachments.ui;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

public final class HideTimeAgoRunnable implements Runnable {
    public final int variant;
    public final AttachmentViewHolder binding;

    public HideTimeAgoRunnable(AttachmentViewHolder attachmentViewHolder, int i) {
        this.variant = i;
        this.binding = attachmentViewHolder;
    }

    public final void run() {
        switch (this.variant) {
            case 0:
                ((TimeAgo) this.binding.getBinding().getTimeAgo()).setVisibility(8);
                return;
            // Every non-zero variant lands here.
            default:
                ((MaterialButton) this.binding.getBinding().getBOptions()).setVisibility(4);
                return;
        }
    }
}
