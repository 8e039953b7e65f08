/*
 * Continuation for SyncRepository.syncPages that holds a Mutex, a step id and two objects while
 * suspended. invokeSuspend saves the resumed value in target and re-enters syncPages with 0 and
 * itself.
 */
package app.sync5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class PollContinuation extends ContinuationImpl {
    public final SyncRepository host;
    public Mutex node;
    public int state;
    public long stepId;
    public Object subject;
    public Object target;

    public PollContinuation(SyncRepository syncRepository0, ContinuationImpl continuation0) {
        super(continuation0);
        this.host = syncRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.target = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        return this.host.syncPages(0L, this);
    }
}
