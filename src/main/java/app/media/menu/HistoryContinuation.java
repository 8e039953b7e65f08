/*
 * Keeps the state of a suspended SuspendDispatch.emit call. When resumed, it records the incoming
 * value in result, flags label and re-enters emit with a null first argument and itself as the
 * continuation.
 */
package app.media.menu;

import app.pririlor.SuspendDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryContinuation extends ContinuationImpl {

    public final SuspendDispatch service;
    /**
     * Only the sign bit is touched on resumption, so any step number held in the lower bits
     * survives.
     */
    public int label;
    public Object result;

    public HistoryContinuation(SuspendDispatch suspendDispatch, Continuation continuation) {
        super(continuation);
        this.service = suspendDispatch;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.service.emit(null, this);
    }
}
