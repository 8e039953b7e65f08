/*
 * Keeps the email, password and username for EmailLoginUseCase.loginWithEmail while it is
 * suspended; on resume invokeSuspend records the result, sets label's sign bit and calls
 * loginWithEmail again.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of EmailLoginUseCase.loginWithEmail. */
public final class EmailLoginContinuation extends ContinuationImpl {
    public Object email;
    public Object password;
    public String username;
    public Object result;
    public int label;
    public final EmailLoginUseCase owner;

    public EmailLoginContinuation(EmailLoginUseCase emailLoginUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = emailLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three inputs are null on this path; only this continuation is handed over.
        return owner.loginWithEmail(null, null, null, this);
    }
}
