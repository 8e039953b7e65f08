/*
 * Resume state for a suspending emit on a FlowCollectorBridge. On resume it stores the result,
 * sets the sign bit of label and calls emit again with null and itself.
 */
package app.chat2;

import app.flow.FlowCollectorBridge;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorBridge collector;

    public FetchContinuation(FlowCollectorBridge option, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = option;
    }

    @Override
    public final Object invokeSuspend(Object argument) {
        this.result = argument;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
