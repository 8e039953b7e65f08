/*
 * Holds a suspended ItemsLoader.load call's saved handler, resumed result and step label. On
 * resumption, invokeSuspend records the result, sets the sign bit of label without touching its
 * low bits, and re-enters load on the owner with this object.
 */
package app.coroutines.resume;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending {@link ItemsLoader#load} call.
 */
public final class ResumeContinuation extends ContinuationImpl {

    public ItemsLoader handler;

    /** Result passed to {@code invokeSuspend}. */
    public Object result;

    public int label;

    public final ItemsLoader owner;

    public ResumeContinuation(ItemsLoader obj, ContinuationImpl continuation) {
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
