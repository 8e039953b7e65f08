/*
 * Resume state for a suspended FlowCollectorBridge.emit call. On resume it stores the result, ORs
 * Integer.MIN_VALUE into label and calls emit again with this continuation and a null value,
 * returning what emit returns.
 */
package app.pririlor;

import app.flow.FlowCollectorBridge;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWithMask extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorBridge owner;

    public ResumeWithMask(FlowCollectorBridge flowCollectorBridge, Continuation $completion) {
        super($completion);
        this.owner = flowCollectorBridge;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
