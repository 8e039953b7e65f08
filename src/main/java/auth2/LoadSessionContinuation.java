/*
 * Resumption object for AuthSessionLoader.loadSession that carries the loader, AuthInfo and
 * AuthUser across suspension points; invokeSuspend saves the result and re-enters loadSession with
 * itself.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model2.AuthInfo;
import app.model2.AuthUser;

/** Suspension state of AuthSessionLoader.loadSession. */
public final class LoadSessionContinuation extends ContinuationImpl {
    public AuthSessionLoader loader;
    public AuthInfo authInfo;
    public AuthUser authUser;
    public Object result;
    public int label;
    public final AuthSessionLoader owner;

    public LoadSessionContinuation(AuthSessionLoader authSessionLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authSessionLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null here; only the continuation is passed to the resumed call.
        return owner.loadSession(null, null, this);
    }
}
