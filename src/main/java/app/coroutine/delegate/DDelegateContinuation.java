/*
 * Holds the resumed result and state label for the refresh coroutine, and re-enters refresh with
 * itself when resumed.
 */
package app.coroutine.delegate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.locale.GetTimeZonesUseCase;

/**
 * Continuation of {@link GetTimeZonesUseCase#refresh}; resuming it re-enters that method.
 */
public final class DDelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetTimeZonesUseCase delegate;

    public DDelegateContinuation(GetTimeZonesUseCase gtzuc, ContinuationImpl completion) {
        super(completion);
        this.delegate = gtzuc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so refresh can take this object as its
        // own; the lower bits keep the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.refresh(null, this);
    }
}
