package app.coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.helpers.RemoteDataMapper;

/**
 * Continuation of {@link RemoteDataMapper#fetchLiveFeed}; resuming it re-enters that
 * method with this continuation.
 */
public final class StateRelayContinuation extends ContinuationImpl {
    /** Owner kept across a suspension point. */
    public RemoteDataMapper savedStateHolder;
    /** Saved previous result. */
    public Object result;
    /** Coroutine label. */
    public int label;
    /** Receiver of the re-entrant call. */
    public final RemoteDataMapper stateHolder;

    public StateRelayContinuation(RemoteDataMapper stateholder, ContinuationImpl completion) {
        super(completion);
        this.stateHolder = stateholder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved first so the re-entered method sees the resumed value or failure.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resume, every argument except the continuation is passed as zero or null; the saved
        // state travels in this object.
        return this.stateHolder.fetchLiveFeed(0, 0, 0L, null, this);
    }
}
