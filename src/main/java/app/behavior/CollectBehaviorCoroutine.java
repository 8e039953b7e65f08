package app.behavior;

import com.branelor.pbis.behavior.BehaviorFragment;

import continuations.Completion;

import suspending.SuspendBlock;

import functions.SuspendFunction2;

import app.core.ResultChecks;

import basics.UnitValue;

import intrinsics.SuspendState;

import session.SessionState;

import navigation.FragmentNavigation;

public final class CollectBehaviorCoroutine extends SuspendBlock implements SuspendFunction2 {
    public Object value;
    public final BehaviorFragment fragment;

    public CollectBehaviorCoroutine(BehaviorFragment behaviorFragment, Completion continuation) {
        super(2, continuation);
        this.fragment = behaviorFragment;
    }

    public final Completion create(Object obj, Completion continuation) {
        CollectBehaviorCoroutine coroutine = new CollectBehaviorCoroutine(this.fragment, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        SessionState sessionState = (SessionState) obj;
        Completion completion = (Completion) obj2;
        return ((CollectBehaviorCoroutine) create(sessionState, completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        SessionState sessionState = (SessionState) this.value;
        BehaviorFragment behaviorFragment = this.fragment;
        FragmentNavigation.handleSessionState(behaviorFragment, sessionState);
        return UnitValue.INSTANCE;
    }
}
