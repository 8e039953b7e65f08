/*
 * Carries BrandRepository.mapItems across suspensions, with the source repository and an int index
 * saved in fields. On resume it stores the result, sets the sign bit of label and re-enters
 * mapItems with this frame.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session2.BrandRepository;

public final class MappingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public BrandRepository source;
    public int index;
    public final BrandRepository owner;

    public MappingContinuation(BrandRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label = label | 0x80000000;
        return owner.mapItems(this);
    }
}
