/*
 * Resumption object for AuthSessionLoader.resolveLocale that keeps a locale string across the
 * suspension; invokeSuspend records the result, sets label's sign bit and calls resolveLocale
 * again.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of AuthSessionLoader.resolveLocale. */
public final class ResolveLocaleContinuation extends ContinuationImpl {
    public String locale;
    public Object result;
    public int label;
    public final AuthSessionLoader owner;

    public ResolveLocaleContinuation(AuthSessionLoader authSessionLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authSessionLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The locale argument is null; only the continuation is passed on resume.
        return owner.resolveLocale(null, this);
    }
}
