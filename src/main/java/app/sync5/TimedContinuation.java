/*
 * Continuation for SyncRepository.updatePage that holds two longs, a Mutex, a NotificationGroup
 * and an object while suspended. invokeSuspend saves the resumed value in user and re-enters
 * updatePage with two zero longs, null and itself.
 */
package app.sync5;

import app.notifications.NotificationGroup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class TimedContinuation extends ContinuationImpl {
    public long delayMs;
    public Mutex entry;
    public final SyncRepository host;
    public NotificationGroup group;
    public int state;
    public Object subject;
    public long updatedAt;
    public Object user;

    public TimedContinuation(SyncRepository syncRepository0, ContinuationImpl continuation0) {
        super(continuation0);
        this.host = syncRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.user = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        return this.host.updatePage(0L, 0L, null, this);
    }
}
