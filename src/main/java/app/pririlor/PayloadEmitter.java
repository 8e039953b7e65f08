/*
 * Unwraps each LazyHolder it receives into a Ward and dispatches ChangeCurrentWard to the
 * ChangeRoomClassViewModel. invoke builds a fresh instance through create so that invokeSuspend
 * reads the right holder. invokeSuspend finishes without suspending.
 */
package app.pririlor;

import app.coroutines.LazyHolder;
import app.model3.Ward;
import app.serialization.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PayloadEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeRoomClassViewModel owner;
    /**
     * The LazyHolder being handled. Only create sets it.
     */
    public Object value;

    public PayloadEmitter(ChangeRoomClassViewModel actionSink, Continuation $completion) {
        super(2, $completion);
        this.owner = actionSink;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        PayloadEmitter emitter = new PayloadEmitter(owner, $completion);
        emitter.value = value;
        return emitter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PayloadEmitter) create((LazyHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        LazyHolder obj = (LazyHolder) this.value;
        // Whatever unwrap returns is cast to Ward. A null result passes the cast, so
        // ChangeCurrentWard can receive null.
        ChangeCurrentWard action = new ChangeCurrentWard((Ward) ResultUtils.unwrap(obj));
        owner.dispatch(action);
        return Unit.INSTANCE;
    }
}
