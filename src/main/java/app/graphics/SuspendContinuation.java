/*
 * Holds the suspended state of a BreadCrumbAdapter.load call. When resumed, it records the value
 * it was given and calls load again on the same adapter, passing itself as the continuation.
 */
package app.graphics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import events.WriteQueueEvent;
import org.json.JSONException;

public final class SuspendContinuation extends ContinuationImpl {
    public WriteQueueEvent sourceRef;
    public BreadCrumbAdapter source;
    public final BreadCrumbAdapter target;
    public Object result;
    public int flags;

    public SuspendContinuation(BreadCrumbAdapter target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // Sets the top bit of flags before re-entering load and leaves the lower bits unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.target.load(null, this);
    }
}
