package app.attachments.ui;

import android.view.View;

import com.branelor.attachments.ui.models.AttachmentUI;

/**
 * Click handler for an attachment row that passes its variant on to the options listener it
 * builds.
 */
public final class AttachmentClickListener implements View.OnClickListener {
    public final int variant;
    public final AttachmentsAdapter presenter;
    public final AttachmentUI attachment;

    public AttachmentClickListener(AttachmentsAdapter attachmentsAdapter, AttachmentUI attachmentUI, int i) {
        this.variant = i;
        this.presenter = attachmentsAdapter;
        this.attachment = attachmentUI;
    }

    public final void onClick(View view) {
        // Every branch does the same thing. Each click builds a fresh
        // AttachmentOptionsClickListener with this variant, so any per-variant behaviour lives
        // there.
        switch (this.variant) {
            case 0:
                new AttachmentOptionsClickListener(this.presenter, this.attachment, this.variant).onClick(view); // the options sheet (status shown for variant 3)
                return;
            case 1:
                new AttachmentOptionsClickListener(this.presenter, this.attachment, this.variant).onClick(view); // the options sheet (status shown for variant 3)
                return;
            case 2:
                new AttachmentOptionsClickListener(this.presenter, this.attachment, this.variant).onClick(view); // the options sheet (status shown for variant 3)
                return;
            default:
                new AttachmentOptionsClickListener(this.presenter, this.attachment, this.variant).onClick(view); // the options sheet (status shown for variant 3)
                return;
        }
    }
}
