package auth2;

import coroutines.SuspendContinuation;

/** Suspension state of EmailLoginUseCase.loginWithEmail. */
public final class EmailLoginContinuation extends SuspendContinuation {
    public Object email;
    public Object password;
    public String username;
    public Object result;
    public int label;
    public final EmailLoginUseCase owner;

    public EmailLoginContinuation(EmailLoginUseCase emailLoginUseCase, SuspendContinuation continuation) {
        super(continuation);
        this.owner = emailLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loginWithEmail(null, null, null, this);
    }
}
