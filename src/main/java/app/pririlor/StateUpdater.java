/*
 * Handles three ClassesViewModel events with one class, chosen by mode. Mode 0 is
 * ResetOneTimeEventsEvent, mode 1 is ClickChangeClass, and any other mode is ClickSettings. invoke
 * takes the event, an updater callback and a continuation, builds a new StateUpdater with the same
 * mode and owner, stores the callback on it and runs invokeSuspend straight away. invokeSuspend
 * reads the owner's current RoomsMenuState, makes the copy for its mode and passes it to the
 * updater, without suspending.
 */
package app.pririlor;

import app.events.EventViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StateUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the new instance before invokeSuspend runs. Calling invokeSuspend on an
     * instance whose updater was never set throws NullPointerException.
     */
    public Function1 updater;
    /**
     * Fixed when the instance is built and passed to every instance that invoke creates, so each
     * handler keeps its event kind.
     */
    public final int mode;
    public final ClassesViewModel owner;

    public StateUpdater(ClassesViewModel actionState, Continuation continuation, int mode) {
        super(3, continuation);
        this.mode = mode;
        this.owner = actionState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                // The event is only cast, never read. A wrong event type for this mode fails with
                // ClassCastException.
                ResetOneTimeEventsEvent event = (ResetOneTimeEventsEvent) obj;
                Function1 callback = (Function1) obj2;
                Continuation $completion = (Continuation) obj3;
                StateUpdater stateUpdater = new StateUpdater(this.owner, $completion, 0);
                stateUpdater.updater = callback;
                return stateUpdater.invokeSuspend(Unit.INSTANCE);
            case 1:
                ClickChangeClass checkSubscriptionContinuation = (ClickChangeClass) obj;
                Function1 callback2 = (Function1) obj2;
                Continuation $completion2 = (Continuation) obj3;
                StateUpdater stateUpdater2 = new StateUpdater(this.owner, $completion2, 1);
                stateUpdater2.updater = callback2;
                return stateUpdater2.invokeSuspend(Unit.INSTANCE);
            // Mode 2 and every other value land here and are treated as ClickSettings.
            default:
                ClickSettings showErrorCoroutine = (ClickSettings) obj;
                Function1 callback3 = (Function1) obj2;
                Continuation $completion3 = (Continuation) obj3;
                StateUpdater stateUpdater3 = new StateUpdater(this.owner, $completion3, 2);
                stateUpdater3.updater = callback3;
                return stateUpdater3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        Unit unit = Unit.INSTANCE;
        EventViewModel eventViewModel = this.owner;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                // The state is read now, not when the event was sent. The updater gets a copy
                // built from three false arguments.
                this.updater.invoke(((RoomsMenuState) eventViewModel.getState()).copy(false, false, false));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                // A single-argument copy with the primitive true. Mode 2 passes Boolean.TRUE
                // instead, so the two calls may resolve to different copy overloads.
                this.updater.invoke(((RoomsMenuState) eventViewModel.getState()).copy(true));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                this.updater.invoke(((RoomsMenuState) eventViewModel.getState()).copy(Boolean.TRUE));
                return unit;
        }
    }
}
