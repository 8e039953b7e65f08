/*
 * Wraps a suspend block that takes a Section and sends a ChangeCurrentSection event with that
 * section to MediaMenuViewModel.dispatch. create binds a new copy to the supplied continuation and
 * keeps the section in state. invoke makes that copy, runs its body at once and returns Unit.
 */
package app.media.menu;

import school.Section;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitSubscriptionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaMenuViewModel viewModel;
    /**
     * Filled by create. A non-Section argument fails with ClassCastException in invoke, before
     * this field is ever used.
     */
    public Object state;


    public EmitSubscriptionLambda(MediaMenuViewModel mediaMenuViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaMenuViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        EmitSubscriptionLambda emitSubscriptionLambda = new EmitSubscriptionLambda(this.viewModel, continuation);
        emitSubscriptionLambda.state = obj;
        return emitSubscriptionLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EmitSubscriptionLambda emitSubscriptionLambda = (EmitSubscriptionLambda) create((Section) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // No suspension point exists in the body, so invoke ignores its result and returns Unit
        // itself.
        emitSubscriptionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Section section = (Section) this.state;
        this.viewModel.dispatch(new ChangeCurrentSection(section));
        return Unit.INSTANCE;
    }
}
