/*
 * Passes each collected SessionState, along with the terms-of-use fragment, to
 * FragmentNavigation.handleSessionState. create stores the value in collected on a new instance
 * tied to the same fragment. invoke casts the value to SessionState, calls create, runs
 * invokeSuspend at once and returns Unit.
 */
package app.settings;

import app.session.SessionState;
import app.navigation.FragmentNavigation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import com.branelor.media.settings.ui.ConsultTermsOfUseFragment;

public final class TermsOfUseCollector2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collected;
    public final ConsultTermsOfUseFragment fragment;

    public TermsOfUseCollector2(ConsultTermsOfUseFragment consultTermsOfUseFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = consultTermsOfUseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TermsOfUseCollector2 termsOfUseCollector = new TermsOfUseCollector2(this.fragment, continuation);
        termsOfUseCollector.collected = obj;
        return termsOfUseCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Because of this cast, a value of any other type fails with ClassCastException before any
        // session handling runs.
        TermsOfUseCollector2 termsOfUseCollector2 = (TermsOfUseCollector2) create((SessionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        termsOfUseCollector2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState state = (SessionState) this.collected;
        FragmentNavigation.handleSessionState(this.fragment, state);
        return Unit.INSTANCE;
    }
}
