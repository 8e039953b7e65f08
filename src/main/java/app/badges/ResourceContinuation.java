/*
 * Continuation for BadgeRepository.sendSubscriptionQuery that keeps an AutoCloseableSession and a
 * repository reference while suspended. invokeSuspend records the resumed value in data, flags the
 * resumption and calls the method again with itself.
 */
package app.badges;

import app.scope.AutoCloseableSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceContinuation extends ContinuationImpl {
    public BadgeRepository badgeBar;
    public Object data;
    public final BadgeRepository host;
    public AutoCloseableSession request;
    public int state;

    public ResourceContinuation(BadgeRepository badgeRepository0, ContinuationImpl continuation0) {
        super(continuation0);
        this.host = badgeRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.data = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        // sendSubscriptionQuery takes only the continuation, so nothing else is passed on
        // re-entry.
        return this.host.sendSubscriptionQuery(this);
    }
}
