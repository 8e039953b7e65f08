/*
 * Keeps the state of BrandRepository.batch across suspensions, holding the repository and iterator
 * in progress in fields. On resume it stores the result and calls batch again with this frame.
 */
package coroutines;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session2.BrandRepository;

public final class BatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public BrandRepository sequence;
    public Iterator iterator;
    public final BrandRepository owner;

    public BatchContinuation(BrandRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks the frame as being resumed, so that by coroutine convention
        // batch continues from the saved label.
        this.label = label | 0x80000000;
        return owner.batch(this);
    }
}
