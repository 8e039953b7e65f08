/*
 * Resume state for a suspended SuspendDispatch.emit call. On resume it stores the result, sets the
 * sign bit of label and calls emit again with this continuation and a null value.
 */
package app.pririlor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStepCont extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch owner;

    public LoadStepCont(SuspendDispatch suspendDispatch, Continuation $completion) {
        super($completion);
        this.owner = suspendDispatch;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
