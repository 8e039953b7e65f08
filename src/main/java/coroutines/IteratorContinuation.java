/*
 * Keeps the state of BrandRepository.iterateItems between suspensions, holding the repository and
 * its iterator in fields. On resume it records the result, sets the sign bit of label and
 * re-enters iterateItems with this frame.
 */
package coroutines;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session2.BrandRepository;

public final class IteratorContinuation extends ContinuationImpl {
    public Object result;
    public final BrandRepository owner;
    public int label;
    public BrandRepository sequence;
    public Iterator iterator;

    public IteratorContinuation(BrandRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return owner.iterateItems(this);
    }
}
