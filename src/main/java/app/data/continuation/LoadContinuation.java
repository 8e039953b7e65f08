/*
 * Continuation frame for ScopeHolder.load. When resumed it stores the result, ORs
 * Integer.MIN_VALUE into label to set its sign bit, and calls load again with null and itself.
 */
package app.data.continuation;

import storage.ScopeHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final ScopeHolder holder;
    public Object result;
    public int label;
    public ScopeHolder scopeHolder;

    public LoadContinuation(ScopeHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = holder;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ScopeHolder scopeHolder2 = this.holder;
        return scopeHolder2.load(null, this);
    }
}
