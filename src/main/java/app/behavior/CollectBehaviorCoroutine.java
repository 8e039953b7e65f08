/*
 * Coroutine body that hands each incoming SessionState, with the behavior fragment, to
 * FragmentNavigation.handleSessionState. invoke makes a new instance via create, which stores the
 * state in value, and runs its body at once. There is no suspension point, so invoke always
 * finishes with Unit after the handling call.
 */
package app.behavior;

import com.branelor.pbis.behavior.BehaviorFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.session.SessionState;

import app.navigation.FragmentNavigation;

public final class CollectBehaviorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state passed to create; invokeSuspend depends on it being set.
     */
    public Object value;
    public final BehaviorFragment fragment;

    public CollectBehaviorCoroutine(BehaviorFragment behaviorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = behaviorFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        CollectBehaviorCoroutine coroutine = new CollectBehaviorCoroutine(this.fragment, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        SessionState sessionState = (SessionState) obj;
        Continuation completion = (Continuation) obj2;
        return ((CollectBehaviorCoroutine) create(sessionState, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before navigation handles the state.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState sessionState = (SessionState) this.value;
        BehaviorFragment behaviorFragment = this.fragment;
        FragmentNavigation.handleSessionState(behaviorFragment, sessionState);
        return Unit.INSTANCE;
    }
}
