/*
 * Keeps the phone and password for PhoneLoginUseCase.loginWithPhone across suspensions;
 * invokeSuspend stores the resumed value, sets label's sign bit and re-enters loginWithPhone.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of PhoneLoginUseCase.loginWithPhone. */
public final class PhoneLoginContinuation extends ContinuationImpl {
    public Object phone;
    public String password;
    public Object result;
    public int label;
    public final PhoneLoginUseCase owner;

    public PhoneLoginContinuation(PhoneLoginUseCase phoneLoginUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = phoneLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both inputs are passed as null; only this continuation is handed over.
        return owner.loginWithPhone(null, null, this);
    }
}
