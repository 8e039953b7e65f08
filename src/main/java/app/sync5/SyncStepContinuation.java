package app.sync5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import mm.d_2;

public final class SyncStepContinuation extends ContinuationImpl {
    public Object handle;
    public final SyncRepository host;
    public String key;
    public d_2 result;
    public Object side;
    public Object subject;
    public String status;
    public int state;

    public SyncStepContinuation(SyncRepository syncRepository0, ContinuationImpl continuation0) {
        super(continuation0);
        this.host = syncRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.handle = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        return this.host.saveEntry(null, null, null, this);
    }
}
