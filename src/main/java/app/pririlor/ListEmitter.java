/*
 * Forwards each list it receives to the ChangeRoomClassViewModel as an UpdateBadges action. invoke
 * makes a fresh instance through create that holds the list, then runs invokeSuspend on it.
 * invokeSuspend dispatches the action and finishes without suspending.
 */
package app.pririlor;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeRoomClassViewModel owner;
    /**
     * The emitted list. Only create sets it, and invokeSuspend reads it.
     */
    public Object value;

    public ListEmitter(ChangeRoomClassViewModel actionSink, Continuation $completion) {
        super(2, $completion);
        this.owner = actionSink;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        ListEmitter emitter = new ListEmitter(owner, $completion);
        emitter.value = value;
        return emitter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListEmitter) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        Object obj = this.value;
        // The list is passed on without a null check; a null value reaches UpdateBadges as null.
        UpdateBadges action = new UpdateBadges((List) obj);
        owner.dispatch(action);
        return Unit.INSTANCE;
    }
}
