/*
 * Continuation for AttachmentsViewModel.checkSubscription. On resume it saves the result, sets the
 * sign bit of state to mark the call as a resume, and calls checkSubscription again with itself.
 */
package app.attachments;

public final class CheckSubscriptionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int state;

    public final AttachmentsViewModel owner;

    public CheckSubscriptionContinuation(AttachmentsViewModel attachmentsViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = attachmentsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkSubscription(this);
    }
}
