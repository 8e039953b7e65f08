/*
 * Holds the resumed result and state label for an emit call, and re-enters emit on the same
 * SuspendDispatch when resumed.
 */
package app.media.pages;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pririlor.SuspendDispatch;

/**
 * Continuation of {@link SuspendDispatch#emit}; resuming it re-enters that method.
 */
public final class InnerCollectContinuation extends ContinuationImpl {
    public final SuspendDispatch flow;
    public Object result;
    public int label;

    public InnerCollectContinuation(SuspendDispatch flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so emit can take this object as its
        // own; the lower bits keep the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
