/*
 * Holds the suspended state of a second WardLookup.resolve path: the owning lookup, one saved
 * WardLookup, a step label and the resumption value.
 */
package app.ward;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchNestedContinuation extends ContinuationImpl {
    public WardLookup L$0;
    public int label;
    public Object result;
    public final WardLookup this$0;

    public FetchNestedContinuation(WardLookup wardLookup, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = wardLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the low step bits, then re-enters resolve with this
        // same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(this);
    }
}
