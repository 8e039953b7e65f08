package auth2;

import coroutines.SuspendContinuation;

/** Suspension state of AuthSessionLoader.parseTokenUser. */
public final class ParseTokenUserContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final AuthSessionLoader owner;

    public ParseTokenUserContinuation(AuthSessionLoader authSessionLoader, SuspendContinuation continuation) {
        super(continuation);
        this.owner = authSessionLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthSessionLoader.parseTokenUser(owner, null, null, this);
    }
}
