package app.data.continuation;

import storage.ScopeHolder;

import suspending.SuspendFrame;

public final class RefreshContinuation extends SuspendFrame {
    public final ScopeHolder holder;
    public Object result;
    public int label;
    public ScopeHolder scopeHolder;

    public RefreshContinuation(ScopeHolder holder, SuspendFrame continuation) {
        super(continuation);
        this.holder = holder;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.refresh(null, null, this);
    }
}
