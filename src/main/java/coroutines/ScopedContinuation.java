/*
 * Keeps the state of ContinuationHandler.handle across suspensions in fields: a logger, a session
 * and a handler frame. On resume it records the result, sets the sign bit of label and calls
 * handle again with this frame.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import logging.Logger2;
import session.Session;

public final class ScopedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContinuationHandler owner;
    public Logger2 context;
    public Session job;
    public ContinuationHandler frame;

    public ScopedContinuation(ContinuationHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handle(this);
    }
}
