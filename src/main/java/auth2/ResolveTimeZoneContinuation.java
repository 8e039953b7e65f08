/*
 * Resumption object for SessionHelper.resolveTimeZone that holds the helper and a zone value
 * between suspension points; on resume invokeSuspend stores the result and re-enters
 * resolveTimeZone with itself.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session2.SessionHelper;

/** Suspension state of SessionHelper.resolveTimeZone. */
public final class ResolveTimeZoneContinuation extends ContinuationImpl {
    public SessionHelper helper;
    public Object zone;
    public Object result;
    public int label;
    public final SessionHelper owner;

    public ResolveTimeZoneContinuation(SessionHelper sessionHelper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, leaving the state number in the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.resolveTimeZone(null, this);
    }
}
