/*
 * Turns each ClassesUiState it receives into a ChangeCurrentClass action and dispatches it to the
 * ChangeRoomClassViewModel it was built with. invoke first calls create, which makes a fresh
 * instance holding the incoming state. It then runs invokeSuspend on that instance, which reads
 * the stored state, so create must run before invokeSuspend.
 */
package app.pririlor;

import app.chat.model2.ClassesUiState;
import app.schedule.ClassInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccountEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeRoomClassViewModel owner;
    /**
     * The ClassesUiState being handled. Only create sets it, and invokeSuspend casts it back.
     */
    public Object value;

    public AccountEmitter(ChangeRoomClassViewModel actionSink, Continuation $completion) {
        super(2, $completion);
        this.owner = actionSink;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        AccountEmitter emitter = new AccountEmitter(owner, $completion);
        emitter.value = value;
        return emitter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountEmitter) create((ClassesUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so no action is dispatched after a failed
        // resume.
        kotlin.ResultKt.throwOnFailure(value);
        ClassesUiState state = (ClassesUiState) this.value;
        // Only the state's classInfo is passed on; the rest of the state is not read here.
        ChangeCurrentClass action = new ChangeCurrentClass((ClassInfo) state.classInfo);
        owner.dispatch(action);
        return Unit.INSTANCE;
    }
}
