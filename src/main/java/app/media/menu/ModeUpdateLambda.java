/*
 * A suspend function with three variants, chosen by mode, that builds a copy of the view model's
 * current MediaMenuState and hands it to a callback. Each variant takes a value, a Function1
 * callback and a continuation. invoke makes a new instance for the same mode, stores the callback
 * in action and runs its body at once. The first argument is only cast, never read. Mode 0 expects
 * a ScreenState, mode 1 a ScreenEvent and any other mode a FormsEvent.
 */
package app.media.menu;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ModeUpdateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Assigned by invoke on the fresh copy before its body runs. invokeSuspend calls it, so it
     * must be set first.
     */
    public Function1 action;
    /**
     * Fixed at construction; invoke carries it over to each copy, turning any value other than 0
     * or 1 into 2.
     */
    public final int mode;
    public final MediaMenuViewModel viewModel;

    public ModeUpdateLambda(MediaMenuViewModel mediaMenuViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.mode = i;
        this.viewModel = mediaMenuViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ScreenState screenState = (ScreenState) obj;
                Function1 callback = (Function1) obj2;
                Continuation continuation = (Continuation) obj3;
                ModeUpdateLambda modeUpdateLambda = new ModeUpdateLambda(this.viewModel, continuation, 0);
                modeUpdateLambda.action = callback;
                Unit unit = Unit.INSTANCE;
                modeUpdateLambda.invokeSuspend(unit);
                return unit;
            case 1:
                ScreenEvent screenEvent = (ScreenEvent) obj;
                Function1 callback2 = (Function1) obj2;
                Continuation continuation2 = (Continuation) obj3;
                ModeUpdateLambda modeUpdateLambda2 = new ModeUpdateLambda(this.viewModel, continuation2, 1);
                modeUpdateLambda2.action = callback2;
                Unit unit2 = Unit.INSTANCE;
                modeUpdateLambda2.invokeSuspend(unit2);
                return unit2;
            // Any mode other than 0 or 1 lands here, so a FormsEvent is expected.
            default:
                FormsEvent formsEvent = (FormsEvent) obj;
                Function1 callback3 = (Function1) obj2;
                Continuation continuation3 = (Continuation) obj3;
                ModeUpdateLambda modeUpdateLambda3 = new ModeUpdateLambda(this.viewModel, continuation3, 2);
                modeUpdateLambda3.action = callback3;
                Unit unit3 = Unit.INSTANCE;
                modeUpdateLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        MediaMenuViewModel mediaMenuViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Mode 0 passes true in the first and last of the five boolean arguments and false
                // in the three between. The resulting state goes only to action and is not kept
                // here.
                this.action.invoke(MediaMenuState.copy((MediaMenuState) mediaMenuViewModel.getState(), null, 0L, null, null, true, false, false, false, true, 239));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Mode 1 passes false for all five boolean arguments.
                this.action.invoke(MediaMenuState.copy((MediaMenuState) mediaMenuViewModel.getState(), null, 0L, null, null, false, false, false, false, false, 199));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Mode 2 passes true for the first two boolean arguments and false for the other
                // three.
                this.action.invoke(MediaMenuState.copy((MediaMenuState) mediaMenuViewModel.getState(), null, 0L, null, null, true, true, false, false, false, 463));
                return unit;
        }
    }
}
