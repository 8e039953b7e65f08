/*
 * Continuation for AttachmentsViewModel.uploadFileWithCopy. On resume it saves the result and sets
 * the sign bit of state to mark the call as a resume. It then calls uploadFileWithCopy again with
 * the owner, three nulls and itself, and the text and value fields are left for that call.
 */
package app.attachments;

public final class UploadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String text;

    public String secondText;

    public AttachmentsViewModel viewModel;

    public Object value;

    public Object result;

    public int state;

    public final AttachmentsViewModel owner;

    public UploadFileContinuation(AttachmentsViewModel attachmentsViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = attachmentsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AttachmentsViewModel.uploadFileWithCopy(this.owner, null, null, null, this);
    }
}
