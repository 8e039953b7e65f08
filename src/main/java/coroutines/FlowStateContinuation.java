/*
 * Carries OwnerSource.flowState across suspensions, keeping the flow and an event-typed state
 * value in fields. On resume it saves the result, sets the sign bit of label and calls flowState
 * with a null first argument and this frame.
 */
package coroutines;

import amplitude.AmplitudeEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sources.OwnerSource;

public final class FlowStateContinuation extends ContinuationImpl {
    public Object result;
    public final OwnerSource owner;
    public int label;
    public OwnerSource flow;
    public AmplitudeEvent state;

    public FlowStateContinuation(OwnerSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return owner.flowState(null, this);
    }
}
