/*
 * Runs the one-time callbacks that the current RoomsMenuState asks for, then tells the
 * ClassesViewModel to reset them. It checks the changeClass, closeMenu and openSettings flags in
 * that order and calls the matching callback for each flag that is true, so one run can fire none,
 * some or all three. ResetOneTimeEventsEvent is dispatched at the end every time.
 */
package app.pririlor;

import androidx.compose.runtime.State;
import app.util.BooleanUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlagCallbackRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClassesViewModel $owner;

    /**
     * Compose State holding a RoomsMenuState. It is read again before each of the three checks.
     */
    public final State $stateRef;
    public final Function0 $onFirstFlag;
    public final Function0 $onSecondFlag;
    public final Function0 $onThirdFlag;

    public FlagCallbackRunner(Function0 onFirstFlag, Function0 onSecondFlag, Function0 onThirdFlag, ClassesViewModel actionState, State stateHolder, Continuation $completion) {
        super(2, $completion);
        $stateRef = stateHolder;
        $owner = actionState;
        $onFirstFlag = onFirstFlag;
        $onSecondFlag = onSecondFlag;
        $onThirdFlag = onThirdFlag;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation $completion) {
        // Unlike the emitters, create ignores its value argument, the CoroutineScope, and only
        // carries the captured state and callbacks over to the new runner.
        final State stateHolder = $stateRef;
        final ClassesViewModel actionState = $owner;
        final Function0 function0 = $onFirstFlag;
        final Function0 function02 = $onSecondFlag;
        final Function0 function03 = $onThirdFlag;
        return new FlagCallbackRunner(function0, function02, function03, actionState, stateHolder, $completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagCallbackRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // The state is read again here and before each later check. If a callback changes the
        // state, the checks that follow it see the new flags.
        if (BooleanUtils.isTrue(((RoomsMenuState) $stateRef.getValue()).getChangeClass())) {
            $onFirstFlag.invoke();
        }
        if (BooleanUtils.isTrue(((RoomsMenuState) $stateRef.getValue()).getCloseMenu())) {
            $onSecondFlag.invoke();
        }
        if (BooleanUtils.isTrue(((RoomsMenuState) $stateRef.getValue()).getOpenSettings())) {
            $onThirdFlag.invoke();
        }
        // Sent after all three checks, whether or not any callback ran.
        $owner.dispatch(ResetOneTimeEventsEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
