/*
 * Continuation for SuspendDispatch.emit: it stores the resumed value in root, flags the state as
 * resumed and calls emit again with a null value and itself.
 */
package app.sync5;

import app.pririlor.SuspendDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OutboxContinuation extends ContinuationImpl {
    /**
     * The dispatcher whose emit this continuation re-enters.
     */
    public final SuspendDispatch repo;
    public Object root;
    public int state;

    public OutboxContinuation(SuspendDispatch suspendDispatch0, Continuation continuation0) {
        super(continuation0);
        this.repo = suspendDispatch0;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object0) {
        this.root = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        return this.repo.emit(null, this);
    }
}
