/*
 * Unwraps each LazyHolder it receives into a Ward and dispatches CurrentWardChanged to the
 * ClassesViewModel. invoke makes a fresh instance through create that holds the holder, then runs
 * invokeSuspend on it. invokeSuspend finishes without suspending.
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

public final class ResultWrapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClassesViewModel owner;
    /**
     * The LazyHolder being handled. Only create sets it.
     */
    public Object value;

    public ResultWrapper(ClassesViewModel actionState, Continuation $completion) {
        super(2, $completion);
        this.owner = actionState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        ResultWrapper action = new ResultWrapper(owner, $completion);
        action.value = value;
        return action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultWrapper) create((LazyHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        LazyHolder obj = (LazyHolder) this.value;
        // Whatever unwrap returns is cast to Ward. A null result passes the cast and reaches
        // CurrentWardChanged as null.
        CurrentWardChanged action = new CurrentWardChanged((Ward) ResultUtils.unwrap(obj));
        owner.dispatch(action);
        return Unit.INSTANCE;
    }
}
