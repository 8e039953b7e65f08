package app.coroutine.delegate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.locale.GetTimeZonesUseCase;

/**
 * Continuation of {@link GetTimeZonesUseCase#fetch}; resuming it re-enters that
 * method with this continuation so its state machine picks up at the saved label.
 */
public final class CDelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetTimeZonesUseCase delegate;

    public CDelegateContinuation(GetTimeZonesUseCase gtzuc, ContinuationImpl completion) {
        super(completion);
        this.delegate = gtzuc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume through this continuation, so fetch
        // reuses it rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetch(null, this);
    }
}
