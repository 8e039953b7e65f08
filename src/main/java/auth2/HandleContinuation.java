/*
 * Resumption object for the suspending H call on p_2; invokeSuspend saves the value it is resumed
 * with and re-enters owner.H with itself.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of the handle's suspending call. */
public final class HandleContinuation extends ContinuationImpl {
    public com.google.crypto.tink.internal.p_2 handle;
    public Object result;
    public int label;
    public final com.google.crypto.tink.internal.p_2 owner;

    public HandleContinuation(com.google.crypto.tink.internal.p_2 source, ContinuationImpl continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on each resume, and the low bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return owner.H(this);
    }
}
