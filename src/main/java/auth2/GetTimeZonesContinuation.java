/*
 * Resumption object for GetTimeZonesUseCase.getTimeZones that holds only the last result and the
 * state label, since the call takes no other inputs.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.locale.GetTimeZonesUseCase;

/** Suspension state of GetTimeZonesUseCase.getTimeZones. */
public final class GetTimeZonesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetTimeZonesUseCase owner;

    public GetTimeZonesContinuation(GetTimeZonesUseCase getTimeZonesUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getTimeZonesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit without touching the state number below it.
        this.label |= Integer.MIN_VALUE;
        return owner.getTimeZones(this);
    }
}
