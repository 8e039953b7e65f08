package auth2;

import coroutines.SuspendContinuation;
import app.session2.SessionHelper;

/** Suspension state of SessionHelper.resolveTimeZone. */
public final class ResolveTimeZoneContinuation extends SuspendContinuation {
    public SessionHelper helper;
    public Object zone;
    public Object result;
    public int label;
    public final SessionHelper owner;

    public ResolveTimeZoneContinuation(SessionHelper sessionHelper, SuspendContinuation continuation) {
        super(continuation);
        this.owner = sessionHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveTimeZone(null, this);
    }
}
