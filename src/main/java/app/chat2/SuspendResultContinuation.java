/*
 * Continuation used when FlowCollectorBridge.emit resumes after suspending. It stores the resumed
 * result and re-enters emit with itself as the continuation.
 */
package app.chat2;

import app.flow.FlowCollectorBridge;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorBridge this$0;

    public SuspendResultContinuation(FlowCollectorBridge flowCollectorBridge, Continuation continuation) {
        super(continuation);
        this.this$0 = flowCollectorBridge;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept here, and emit is re-entered with a null first argument, so
        // emit has to read what it needs from this object.
        this.result = obj;
        // Sign bit marks a resumption so emit continues from its saved state
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
