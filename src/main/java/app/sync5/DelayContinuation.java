/*
 * Continuation for SyncRepository.removePage. Its fields hold three longs, a Mutex and two objects
 * while it is suspended, and invokeSuspend records the resumed value in changes before
 * re-entering.
 */
package app.sync5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class DelayContinuation extends ContinuationImpl {
    public Object changes;
    public long delayMs;
    public final SyncRepository host;
    public Mutex lock;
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
        // Re-enters removePage with three zero longs and this continuation.
        return this.host.removePage(0L, 0L, 0L, this);
    }
}
