/*
 * Coroutine body that receives each SessionState and forwards it, together with the behavior
 * activity log fragment, to FragmentNavigation.handleSessionState. invoke creates a fresh instance
 * through create, which records the state in value, and then runs invokeSuspend immediately.
 * Nothing in the body suspends, so each state is handled fully before invoke returns Unit.
 */
package app.behavior;

import com.branelor.pbis.behavior.BehaviorActivityLogFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.session.SessionState;

import app.navigation.FragmentNavigation;

public final class CollectActivityLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * SessionState set by create and cast back by invokeSuspend; it must be set before the body
     * runs.
     */
    public Object value;
    public final BehaviorActivityLogFragment fragment;

    public CollectActivityLogCoroutine(BehaviorActivityLogFragment behaviorActivityLogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = behaviorActivityLogFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        CollectActivityLogCoroutine coroutine = new CollectActivityLogCoroutine(this.fragment, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        SessionState sessionState = (SessionState) obj;
        Continuation completion = (Continuation) obj2;
        return ((CollectActivityLogCoroutine) create(sessionState, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is used.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState sessionState = (SessionState) this.value;
        BehaviorActivityLogFragment behaviorActivityLogFragment = this.fragment;
        FragmentNavigation.handleSessionState(behaviorActivityLogFragment, sessionState);
        return Unit.INSTANCE;
    }
}
