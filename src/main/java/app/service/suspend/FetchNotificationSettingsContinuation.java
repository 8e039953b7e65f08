/*
 * Holds the paused state of AuthRepositoryImpl.fetchNotificationSettings; on resume, invokeSuspend
 * stores the result, flags state and re-enters fetchNotificationSettings with 0 and this object.
 */
package app.service.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchNotificationSettingsContinuation extends ContinuationImpl {

    public final AuthRepositoryImpl owner;
    public Object result;
    public int state;
    // Repository kept across the suspension point.
    public AuthRepositoryImpl savedOwner;

    public FetchNotificationSettingsContinuation(AuthRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE keeps the low bits: a state of 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchNotificationSettings(0, this);
    }
}
