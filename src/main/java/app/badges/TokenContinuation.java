/*
 * Continuation for BadgeRepository.sendBadgeMutation that keeps two strings, an
 * AutoCloseableSession and a repository reference between suspensions. invokeSuspend stores the
 * resumed value in result before re-entering.
 */
package app.badges;

import app.scope.AutoCloseableSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public BadgeRepository betaUi;
    public final BadgeRepository host;
    public String key;
    public String name;
    public AutoCloseableSession request;
    public Object result;
    public int state;

    public TokenContinuation(BadgeRepository badgeRepository0, ContinuationImpl continuation0) {
        super(continuation0);
        this.host = badgeRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        // Both leading arguments are passed as null; key and name are the fields available to hold
        // the strings across suspension.
        return this.host.sendBadgeMutation(null, null, this);
    }
}
