/*
 * Keeps the state of a suspended GetCurrentSchoolUseCase.execute call between suspension and
 * resumption: the saved source, page index, page size and start time, plus the resumed result and
 * a step label. On resumption, invokeSuspend stores the result, flags label and calls execute
 * again on the owner with this object.
 */
package app.coroutines.collect;

import app.session2.GetCurrentSchoolUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending {@link GetCurrentSchoolUseCase#execute} call.
 */
public final class MultiStepContinuation extends ContinuationImpl {

    public GetCurrentSchoolUseCase source;

    public Integer pageIndex;

    public Integer pageSize;

    public Long startTime;

    /** Result passed to {@code invokeSuspend}. */
    public Object result;

    public int label;

    public final GetCurrentSchoolUseCase owner;

    public MultiStepContinuation(GetCurrentSchoolUseCase obj, ContinuationImpl continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit leaves the low bits of label unchanged, so the step number stored
        // there stays readable.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }
}
