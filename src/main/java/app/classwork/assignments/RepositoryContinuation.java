/*
 * Continuation frame for the suspending SuspendDispatch.emit. It holds the resumed result and the
 * state label, and on resume it calls emit again with itself so that the method continues from
 * this frame.
 */
package app.classwork.assignments;

import app.pririlor.SuspendDispatch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {

	public Object result;

	public int label;
	public final SuspendDispatch repository;



    public RepositoryContinuation(SuspendDispatch repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed for the suspending method's state machine
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
	
}
