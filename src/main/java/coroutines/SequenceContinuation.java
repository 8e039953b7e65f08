/*
 * Keeps the progress of BrandRepository.iterateSequence between suspensions, holding its iterator
 * and repository in fields. On resume it stores the result, sets the sign bit of label and
 * re-enters iterateSequence with this frame.
 */
package coroutines;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session2.BrandRepository;

public final class SequenceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Iterator iterator;
    public BrandRepository sequence;
    public final BrandRepository owner;

    public SequenceContinuation(BrandRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.iterateSequence(this);
    }
}
