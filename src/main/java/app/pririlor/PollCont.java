/*
 * Resume state for a suspended NoOpCollector.emit call. On resume it stores the result, sets the
 * sign bit of label and calls emit with a null value.
 */
package app.pririlor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollCont extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoOpCollector owner;

    public PollCont(NoOpCollector noOpCollector, Continuation $completion) {
        super($completion);
        this.owner = noOpCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The return value of emit is dropped, and this always returns Unit.
        this.owner.emit(null, this);
        return Unit.INSTANCE;
    }
}
