/*
 * Turns each LazyHolder it receives into an InitializeUser action for the
 * ChangeRoomClassViewModel. ResultUtils.unwrap takes the content out of the holder. invoke makes a
 * fresh instance through create so that invokeSuspend reads the right holder, and invokeSuspend
 * finishes without suspending.
 */
package app.pririlor;

import app.coroutines.LazyHolder;
import app.model2.AuthUser;
import app.serialization.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeRoomClassViewModel owner;
    /**
     * The LazyHolder being handled. Only create sets it.
     */
    public Object value;

    public ConfigEmitter(ChangeRoomClassViewModel actionSink, Continuation $completion) {
        super(2, $completion);
        this.owner = actionSink;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        ConfigEmitter emitter = new ConfigEmitter(owner, $completion);
        emitter.value = value;
        return emitter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigEmitter) create((LazyHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        LazyHolder obj = (LazyHolder) this.value;
        // Whatever unwrap returns is cast to AuthUser. A null result passes the cast and reaches
        // InitializeUser as null.
        InitializeUser action = new InitializeUser((AuthUser) ResultUtils.unwrap(obj));
        owner.dispatch(action);
        return Unit.INSTANCE;
    }
}
