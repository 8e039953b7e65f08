/*
 * Carries the suspended state of OwnerSource.loadOwner. It keeps two saved slots, the source and
 * an untyped value, along with a step label and the resumption value.
 */
package app.ward;

import se.OwnerSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public OwnerSource L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final OwnerSource this$0;

    public LoadContinuation(OwnerSource ownerSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = ownerSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit without touching the step bits, then re-enters loadOwner with null
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadOwner(null, this);
    }
}
