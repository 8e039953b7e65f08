/*
 * Holds the suspended state of AuthSyncTask.execute; when resumed, invokeSuspend stores the
 * result, marks label and calls execute again with this object.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of AuthSyncTask.execute. */
public final class AuthSyncContinuation extends ContinuationImpl {
    public AuthSyncTask task;
    public Object result;
    public int label;
    public final AuthSyncTask owner;

    public AuthSyncContinuation(AuthSyncTask task, ContinuationImpl continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption while the state number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
