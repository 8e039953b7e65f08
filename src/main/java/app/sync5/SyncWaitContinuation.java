/*
 * Continuation for SyncRepository.clearLocal that keeps a Mutex and one object while suspended.
 * invokeSuspend stores the resumed value in toggleId and calls clearLocal again with only itself.
 */
package app.sync5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class SyncWaitContinuation extends ContinuationImpl {
    public final SyncRepository host;
    public kotlinx.coroutines.sync.Mutex message;
    public int state;
    public Object subject;
    public Object toggleId;

    public SyncWaitContinuation(SyncRepository syncRepository0, ContinuationImpl continuation0) {
        super(continuation0);
        this.host = syncRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.toggleId = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        return this.host.clearLocal(this);
    }
}
