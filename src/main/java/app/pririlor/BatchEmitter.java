/*
 * Forwards each list it receives to the ClassesViewModel as an OnClassBadgesReceived action.
 * invoke builds a fresh instance through create, so each emission gets its own stored value. It
 * then runs invokeSuspend, which finishes without suspending and returns Unit.
 */
package app.pririlor;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BatchEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClassesViewModel owner;
    /**
     * Holds the emitted list between create and invokeSuspend.
     */
    public Object value;

    public BatchEmitter(ClassesViewModel actionState, Continuation $completion) {
        super(2, $completion);
        this.owner = actionState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        BatchEmitter emitter = new BatchEmitter(owner, $completion);
        emitter.value = value;
        return emitter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-null emitted value that is not a List fails this cast with ClassCastException.
        return ((BatchEmitter) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        Object obj = this.value;
        OnClassBadgesReceived action = new OnClassBadgesReceived((List) obj);
        owner.dispatch(action);
        return Unit.INSTANCE;
    }
}
