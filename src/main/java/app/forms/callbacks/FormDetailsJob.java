/*
 * Two-argument suspend lambda that passes each SessionState it receives, together with its
 * FormV2DetailsFragment, to FragmentNavigation.handleState. invoke creates a fresh instance that
 * holds the state in value and runs its body immediately.
 */
package app.forms.callbacks;

import app.navigation.FragmentNavigation;
import app.session.SessionState;

import com.branelor.media.sytalix.details.FormV2DetailsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FormDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final FormV2DetailsFragment fragment;

    public FormDetailsJob(FormV2DetailsFragment formV2DetailsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = formV2DetailsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FormDetailsJob formDetailsJob = new FormDetailsJob(this.fragment, continuation);
        formDetailsJob.value = obj;
        return formDetailsJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Because of this cast to SessionState, a value of any other type throws
        // ClassCastException before handleState is reached.
        FormDetailsJob formDetailsJob = (FormDetailsJob) create((SessionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        formDetailsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown first, so handleState runs only on a successful resume.
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentNavigation.handleState(this.fragment, (SessionState) this.value);
        return Unit.INSTANCE;
    }
}
