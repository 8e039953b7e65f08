/*
 * Two-argument suspend lambda that forwards each SessionState it receives to
 * FragmentNavigation.handleState for an ESignatureEmailValidationFragment. create builds a new
 * instance bound to the same fragment and stores the incoming state in value. invoke calls create
 * and runs the body at once, and invokeSuspend does the forwarding.
 */
package app.forms.callbacks;

import app.navigation.FragmentNavigation;
import app.session.SessionState;

import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ESignatureValidationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ESignatureEmailValidationFragment fragment;

    public ESignatureValidationJob(ESignatureEmailValidationFragment eSignatureEmailValidationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = eSignatureEmailValidationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ESignatureValidationJob eSignatureValidationJob = new ESignatureValidationJob(this.fragment, continuation);
        eSignatureValidationJob.value = obj;
        return eSignatureValidationJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SessionState here, so any other type fails with
        // ClassCastException before the body runs.
        ESignatureValidationJob eSignatureValidationJob = (ESignatureValidationJob) create((SessionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        eSignatureValidationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentNavigation.handleState(this.fragment, (SessionState) this.value);
        return Unit.INSTANCE;
    }
}
