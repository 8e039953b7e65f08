/*
 * Carries OwnerSource.flowMerge across suspensions, saving the flow in use. On resume it keeps the
 * result, sets the sign bit of label and calls flowMerge again with this frame.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sources.OwnerSource;

public final class FlowMergeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public OwnerSource flow;
    public final OwnerSource owner;

    public FlowMergeContinuation(OwnerSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label = label | 0x80000000;
        return owner.flowMerge(this);
    }
}
