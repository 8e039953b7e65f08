/*
 * Carries the suspension state of SuspendDispatcher.emit. It has no saved locals, only a step
 * label and the resumption value, so emit keeps nothing else across its suspension point.
 */
package app.ward;

import app.media.menu.SuspendDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendDispatcher this$0;

    public HandleContinuation(SuspendDispatcher suspendDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label and the step number is kept. emit then gets a null value
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
