/*
 * Resumption object for RetrofitBuilder.build; invokeSuspend saves the value it is resumed with,
 * sets the sign bit of label and calls build on the owning builder again.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import network.RetrofitBuilder;

/** Suspension state of RetrofitBuilder.build. */
public final class RetrofitBuildContinuation extends ContinuationImpl {
    /**
     * Mutable builder slot, separate from the final owner assigned by the constructor.
     */
    public RetrofitBuilder builder;
    public Object result;
    public int label;
    public final RetrofitBuilder owner;

    public RetrofitBuildContinuation(RetrofitBuilder retrofitBuilder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = retrofitBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.build(this);
    }
}
