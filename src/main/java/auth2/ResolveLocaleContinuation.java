package auth2;

import coroutines.SuspendContinuation;

/** Suspension state of AuthSessionLoader.resolveLocale. */
public final class ResolveLocaleContinuation extends SuspendContinuation {
    public String locale;
    public Object result;
    public int label;
    public final AuthSessionLoader owner;

    public ResolveLocaleContinuation(AuthSessionLoader authSessionLoader, SuspendContinuation continuation) {
        super(continuation);
        this.owner = authSessionLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveLocale(null, this);
    }
}
