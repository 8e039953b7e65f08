package app.attachments.ui;

import android.view.View;

import com.branelor.attachments.ui.models.AttachmentUI;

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
        switch (this.variant) {
            case 0:
                this.presenter.clickHandler.onAttachmentClicked(this.presenter.host, this.attachment, false);
                return;
            case 1:
                this.presenter.clickHandler.onAttachmentClicked(this.presenter.host, this.attachment, false);
                return;
            case 2:
                this.presenter.clickHandler.onAttachmentClicked(this.presenter.host, this.attachment, false);
                return;
            default:
                this.presenter.clickHandler.onAttachmentClicked(this.presenter.host, this.attachment, true);
                return;
        }
    }
}
