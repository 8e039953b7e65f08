/*
 * Keeps the state of BrandRepository.timed across suspensions. Its four time values are boxed Long
 * fields, so unlike a primitive long they can hold null. On resume it stores the result, sets the
 * sign bit of label and calls timed again.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session2.BrandRepository;

public final class TimedContinuation extends ContinuationImpl {
    public Object result;
    public final BrandRepository owner;
    public int label;

    public BrandRepository source;
    public Long startTime;
    public Long pauseTime;
    public Long resumeTime;
    public Long deadline;

    public TimedContinuation(BrandRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.timed(this);
    }
}
