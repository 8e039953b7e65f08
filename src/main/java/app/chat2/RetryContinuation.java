/*
 * Continuation for a SuspendingMapper call. Each resume saves the result, ORs Integer.MIN_VALUE
 * into label and reinvokes the mapper with null and this object.
 */
package app.chat2;

import app.chat.data.SuspendingMapper;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingMapper mapper;
    public RetryContinuation(SuspendingMapper outcome, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = outcome;
    }

    @Override
    public final Object invokeSuspend(Object argument) {
        this.result = argument;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.invoke(null, this);
    }
}
