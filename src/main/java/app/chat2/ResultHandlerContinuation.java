package app.chat2;

import app.chat.data.SuspendingMapper;

public final class ResultHandlerContinuation extends Il.c_2 {
    public Object result;
    public int label;
    public final SuspendingMapper mapper;
    public ResultHandlerContinuation(SuspendingMapper outcome, Gl.c_2 continuation) {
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
