/*
 * Continuation for SyncRepository.updateDevice that keeps two strings, a Mutex and three objects
 * while suspended. It stores the resumed value in handle and re-enters updateDevice with three
 * nulls and itself.
 */
package app.sync5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class SyncStepContinuation extends ContinuationImpl {
    public Object handle;
    public final SyncRepository host;
    public String key;
    public kotlinx.coroutines.sync.Mutex result;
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
        return this.host.updateDevice(null, null, null, this);
    }
}
