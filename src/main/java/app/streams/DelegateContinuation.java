/*
 * Holds the saved handler, resumed result and step label for a suspended ListPagingSource.load
 * call. On resumption, invokeSuspend records the result, sets the sign bit of label and calls load
 * again on the owner, passing null and this object.
 */
package app.streams;

import app.pagination.ListPagingSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending {@link ListPagingSource#load} call.
 */
public final class DelegateContinuation extends ContinuationImpl {

    public ListPagingSource handler;

    /** Result passed to {@code invokeSuspend}. */
    public Object result;

    public int label;

    public final ListPagingSource owner;

    public DelegateContinuation(ListPagingSource obj, ContinuationImpl continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
