/*
 * Keeps the progress of collect between suspensions in count, collector and label. On resume it
 * records the result, sets the sign bit of label and re-enters collect with this frame.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import app.session2.BrandRepository;

public final class CollectContinuation extends ContinuationImpl {
    public long count;
    public Object result;
    public int label;
    public final BrandRepository owner;
    public Function1 collector;

    public CollectContinuation(BrandRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        // The three leading arguments are null on resume; only this frame carries state back into
        // collect.
        return owner.collect(null, null, null, this);
    }
}
