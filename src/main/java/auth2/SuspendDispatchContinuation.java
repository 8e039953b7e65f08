/*
 * Resumption object that re-enters SuspendDispatch.emit with a null value and itself, after
 * storing the result and setting the sign bit of label.
 */
package auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pririlor.SuspendDispatch;

/** Suspension state of SuspendDispatch.invoke. */
public final class SuspendDispatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch owner;

    /**
     * Unlike the other continuations here, the constructor takes a plain Continuation rather than
     * a ContinuationImpl.
     */
    public SuspendDispatchContinuation(SuspendDispatch suspendDispatch, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
