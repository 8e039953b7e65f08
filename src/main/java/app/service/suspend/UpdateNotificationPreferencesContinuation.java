/*
 * Holds the paused state of AuthRepositoryImpl.updateNotificationPreferences; on resume,
 * invokeSuspend stores the result, flags state and calls updateNotificationPreferences again with
 * null and this object.
 */
package app.service.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateNotificationPreferencesContinuation extends ContinuationImpl {

    public final AuthRepositoryImpl owner;
    public Object result;
    public int state;

    public UpdateNotificationPreferencesContinuation(AuthRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit without touching the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateNotificationPreferences(null, this);
    }
}
