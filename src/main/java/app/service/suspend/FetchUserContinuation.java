/*
 * Holds the paused state of AuthRepositoryImpl.fetchUser; on resume, invokeSuspend stores the
 * result, flags state and calls fetchUser again with null and this object.
 */
package app.service.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final AuthRepositoryImpl owner;

    public FetchUserContinuation(AuthRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of state survive.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchUser(null, this);
    }
}
