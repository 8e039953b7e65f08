/*
 * Turns each RoomsSection it receives into a ChangeCurrentSection action and dispatches it to the
 * ClassesViewModel. invoke calls create, which stores the section on a fresh instance. It then
 * runs invokeSuspend, which builds and dispatches the action and returns Unit without suspending.
 */
package app.pririlor;

import app.schedule.RoomsSection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ItemEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClassesViewModel owner;
    /**
     * The RoomsSection being handled. Only create sets it.
     */
    public Object value;

    public ItemEmitter(ClassesViewModel actionState, Continuation $completion) {
        super(2, $completion);
        this.owner = actionState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        ItemEmitter emitter = new ItemEmitter(owner, $completion);
        emitter.value = value;
        return emitter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemEmitter) create((RoomsSection) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // A null section passes this cast and is wrapped as it is.
        RoomsSection section = (RoomsSection) this.value;
        ChangeCurrentSection action = new ChangeCurrentSection(section);
        owner.dispatch(action);
        return Unit.INSTANCE;
    }
}
