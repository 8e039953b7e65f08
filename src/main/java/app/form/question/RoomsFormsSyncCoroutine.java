/*
 * Coroutine body that takes a FormDetailsState as its argument and applies it to the captured
 * details fragment through FragmentHelpers.applyState.
 */
package app.form.question;


import com.branelor.forms.ui.details.RoomsFormsDetailsFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import state.FormDetailsState;
import ui.FragmentHelpers;

public final class RoomsFormsSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final RoomsFormsDetailsFragment this$0;

    public RoomsFormsSyncCoroutine(RoomsFormsDetailsFragment roomsFormsDetailsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = roomsFormsDetailsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The argument is stored in result here so that invokeSuspend can read it; invoke always
        // goes through create first.
        RoomsFormsSyncCoroutine roomsFormsSyncCoroutine = new RoomsFormsSyncCoroutine(this.this$0, continuation);
        roomsFormsSyncCoroutine.result = obj;
        return roomsFormsSyncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomsFormsSyncCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Throws ClassCastException if the argument is not a FormDetailsState; a null argument
        // passes the cast and is handed on.
        FormDetailsState formDetailsState = (FormDetailsState) this.result;
        FragmentHelpers.applyState(this.this$0, formDetailsState);
        return Unit.INSTANCE;
    }
}
