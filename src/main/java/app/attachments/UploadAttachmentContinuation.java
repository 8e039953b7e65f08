/*
 * Continuation for AttachmentsViewModel.uploadAttachmentOnly. On resume it saves the result, sets
 * the sign bit of state to mark the call as a resume, and calls uploadAttachmentOnly again with
 * the owner, null and itself.
 */
package app.attachments;

public final class UploadAttachmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public AttachmentsViewModel viewModel;

    public Object result;

    public int state;

    public final AttachmentsViewModel owner;

    public UploadAttachmentContinuation(AttachmentsViewModel attachmentsViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = attachmentsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AttachmentsViewModel.uploadAttachmentOnly(this.owner, null, this);
    }
}
