/*
 * Continuation for AttachmentsViewModel.uploadBitmapAttachment. On resume it saves the result and
 * sets the sign bit of state to mark the call as a resume. It then calls uploadBitmapAttachment
 * again with the owner, four nulls and itself, and the value and text fields are left for that
 * call.
 */
package app.attachments;

public final class UploadBitmapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object value;

    public String text;

    public AttachmentsViewModel viewModel;

    public String secondText;

    public Object result;

    public int state;

    public final AttachmentsViewModel owner;

    public UploadBitmapContinuation(AttachmentsViewModel attachmentsViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = attachmentsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AttachmentsViewModel.uploadBitmapAttachment(this.owner, null, null, null, null, this);
    }
}
