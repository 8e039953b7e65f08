/*
 * Wraps a suspend block that takes a School and sends a CurrentSchoolChanged event carrying it to
 * MediaMenuViewModel.dispatch. create makes a fresh copy bound to the given continuation and
 * stores the argument in state. invoke builds that copy and runs its body straight away.
 */
package app.media.menu;

import school.School;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitFormLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaMenuViewModel viewModel;
    /**
     * Set by create on each new copy. It is read back as a School when the body runs, after invoke
     * has already checked the cast.
     */
    public Object state;


    public EmitFormLambda(MediaMenuViewModel mediaMenuViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaMenuViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        EmitFormLambda emitFormLambda = new EmitFormLambda(this.viewModel, continuation);
        emitFormLambda.state = obj;
        return emitFormLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EmitFormLambda emitFormLambda = (EmitFormLambda) create((School) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        emitFormLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure. invoke always passes Unit, which never fails.
        kotlin.ResultKt.throwOnFailure(obj);
        School school = (School) this.state;
        this.viewModel.dispatch(new CurrentSchoolChanged(school));
        return Unit.INSTANCE;
    }
}
