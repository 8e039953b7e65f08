package app.sync5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import mm.a_2;

public final class DelayContinuation extends ContinuationImpl {
    public Object changes;
    public long delayMs;
    public final SyncRepository host;
    public a_2 lock;
    public Object subject;
    public long token;
    public int state;
    public long updatedAt;

    public DelayContinuation(SyncRepository syncRepository0, ContinuationImpl continuation0) {
        super(continuation0);
        this.host = syncRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.changes = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        return this.host.removePage(0L, 0L, 0L, this);
    }
}
