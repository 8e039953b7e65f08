/*
 * Stores the suspended state of a SuspendDispatcher.emit call. On resumption invokeSuspend saves
 * the value in result, sets the sign bit of label and calls emit again with null and this
 * continuation.
 */
package app.media.menu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinkContinuation extends ContinuationImpl {
    public final SuspendDispatcher repository;
    /**
     * Setting the sign bit leaves the lower bits holding the saved step intact.
     */
    public int label;
    public Object result;

    public LinkContinuation(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.repository = suspendDispatcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
