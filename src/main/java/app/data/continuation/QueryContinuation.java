/*
 * Continuation frame for ScopeHolder.query. On resume it records the result, sets label's sign bit
 * through Integer.MIN_VALUE, and calls query again with nulls and zeros for the other arguments,
 * plus this frame.
 */
package app.data.continuation;

import storage.ScopeHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public int intSlot;
    public final ScopeHolder holder;
    public Object result;
    public int label;
    public ScopeHolder scopeHolder;

    public QueryContinuation(ScopeHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = holder;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.query(null, 0L, null, 0, 0, null, this);
    }
}
