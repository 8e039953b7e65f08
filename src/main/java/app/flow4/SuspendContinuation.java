/*
 * Holds the suspended state of a ConfigHolder.fetch call. On resumption it stores the incoming
 * value and hands itself back to fetch, so fetch can carry on from its saved label.
 */
package app.flow4;

import app.layout.ConfigHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final ConfigHolder owner;
    /**
     * ORing Integer.MIN_VALUE sets only the sign bit, so the lower bits keep whatever step value
     * was stored before.
     */
    public int label;
    public Object result;

    public SuspendContinuation(ConfigHolder configHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = configHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
