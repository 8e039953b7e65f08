/*
 * Resumption object for the static AuthSessionLoader.parseTokenUser, which takes the loader as its
 * first argument; invokeSuspend records the result and calls it again with owner.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of AuthSessionLoader.parseTokenUser. */
public final class ParseTokenUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthSessionLoader owner;

    public ParseTokenUserContinuation(AuthSessionLoader authSessionLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authSessionLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; the lower bits still hold the state number.
        this.label |= Integer.MIN_VALUE;
        return AuthSessionLoader.parseTokenUser(owner, null, null, this);
    }
}
