/*
 * Unwraps each LazyHolder it receives into a list of wards and dispatches InitializeWardsList to
 * the ChangeRoomClassViewModel. invoke makes a fresh instance through create that holds the
 * holder, then runs invokeSuspend on it, which finishes without suspending.
 */
package app.pririlor;

import java.util.List;
import app.coroutines.LazyHolder;
import app.serialization.ResultUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListResultEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeRoomClassViewModel owner;
    /**
     * The LazyHolder being handled. Only create sets it.
     */
    public Object value;

    public ListResultEmitter(ChangeRoomClassViewModel actionSink, Continuation $completion) {
        super(2, $completion);
        this.owner = actionSink;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        ListResultEmitter emitter = new ListResultEmitter(owner, $completion);
        emitter.value = value;
        return emitter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListResultEmitter) create((LazyHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        LazyHolder obj = (LazyHolder) this.value;
        List wards = (List) ResultUtils.unwrap(obj);
        // A null unwrap result is swapped for EmptyList. For example, a holder whose unwrap gives
        // null still dispatches InitializeWardsList, with an empty list, so the event never
        // carries null.
        InitializeWardsList event = new InitializeWardsList(wards != null ? wards : EmptyList.INSTANCE);
        owner.dispatch(event);
        return Unit.INSTANCE;
    }
}
