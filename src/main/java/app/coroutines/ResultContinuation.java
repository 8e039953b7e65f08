/*
 * Resumption state for a suspended SuspendingMapper.emit call, keeping the value it was resumed
 * with and its label.
 */
package app.coroutines;

import app.chat.data.SuspendingMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingMapper api;

    public ResultContinuation(SuspendingMapper api, Continuation completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering emit with this continuation, marking the
        // call as a resume rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.api.emit(null, this);
    }
}
