package app.sytalix.list;

import com.branelor.media.sytalix.ui.FormsV2ListFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation.FragmentNavigation;

import app.session.SessionState;

public final class FormsListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormsV2ListFragment fragment;
    public Object sessionState;

    public FormsListLambda(FormsV2ListFragment formsV2ListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = formsV2ListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FormsListLambda formsListLambda = new FormsListLambda(this.fragment, continuation);
        formsListLambda.sessionState = obj;
        return formsListLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FormsListLambda formsListLambda = (FormsListLambda) create((SessionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        formsListLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentNavigation.setSession(this.fragment, (SessionState) this.sessionState);
        return Unit.INSTANCE;
    }
}
