package app.behavior;

import com.branelor.pbis.behavior.BehaviorActivityLogFragment;

import continuations.Completion;

import suspending.SuspendBlock;

import functions.SuspendFunction2;

import app.core.ResultChecks;

import basics.UnitValue;

import intrinsics.SuspendState;

import session.SessionState;

import navigation.FragmentNavigation;

public final class CollectActivityLogCoroutine extends SuspendBlock implements SuspendFunction2 {
    public Object value;
    public final BehaviorActivityLogFragment fragment;

    public CollectActivityLogCoroutine(BehaviorActivityLogFragment behaviorActivityLogFragment, Completion continuation) {
        super(2, continuation);
        this.fragment = behaviorActivityLogFragment;
    }

    public final Completion create(Object obj, Completion continuation) {
        CollectActivityLogCoroutine coroutine = new CollectActivityLogCoroutine(this.fragment, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        SessionState sessionState = (SessionState) obj;
        Completion completion = (Completion) obj2;
        return ((CollectActivityLogCoroutine) create(sessionState, completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        SessionState sessionState = (SessionState) this.value;
        BehaviorActivityLogFragment behaviorActivityLogFragment = this.fragment;
        FragmentNavigation.handleSessionState(behaviorActivityLogFragment, sessionState);
        return UnitValue.INSTANCE;
    }
}
