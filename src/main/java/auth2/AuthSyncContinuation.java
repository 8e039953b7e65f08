package auth2;

import coroutines.SuspendContinuation;

/** Suspension state of AuthSyncTask.execute. */
public final class AuthSyncContinuation extends SuspendContinuation {
    public AuthSyncTask task;
    public Object result;
    public int label;
    public final AuthSyncTask owner;

    public AuthSyncContinuation(AuthSyncTask task, SuspendContinuation continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
