/*
 * Keeps the state of AuthSessionLoader.buildAuthInfo between suspensions, including the mutex,
 * token, dto, locale, user id and retry count; invokeSuspend re-enters buildAuthInfo with this
 * continuation.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of AuthSessionLoader.buildAuthInfo. */
public final class BuildAuthInfoContinuation extends ContinuationImpl {
    public Object mutex;
    public Object loader;
    public String token;
    public Object dto;
    public Object locale;
    public boolean isNew;
    public String userId;
    public int retries;
    public Object result;
    public int label;
    public final AuthSessionLoader owner;

    public BuildAuthInfoContinuation(AuthSessionLoader authSessionLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authSessionLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for all three arguments; only this continuation carries the saved state into
        // the call.
        return owner.buildAuthInfo(null, null, null, this);
    }
}
