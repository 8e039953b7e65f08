package app.behavior;

import com.branelor.pbis.behavior.StudentOverviewFragment;

import continuations.Completion;

import suspending.SuspendBlock;

import functions.SuspendFunction2;

import app.core.ResultChecks;

import basics.UnitValue;

import intrinsics.SuspendState;

import session.SessionState;

import navigation.FragmentNavigation;

public final class CollectStudentCoroutine extends SuspendBlock implements SuspendFunction2 {
    public Object value;
    public final StudentOverviewFragment fragment;

    public CollectStudentCoroutine(StudentOverviewFragment studentOverviewFragment, Completion continuation) {
        super(2, continuation);
        this.fragment = studentOverviewFragment;
    }

    public final Completion create(Object obj, Completion continuation) {
        CollectStudentCoroutine collectStudentCoroutine = new CollectStudentCoroutine(this.fragment, continuation);
        collectStudentCoroutine.value = obj;
        return collectStudentCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        SessionState sessionState = (SessionState) obj;
        Completion completion = (Completion) obj2;
        return ((CollectStudentCoroutine) create(sessionState, completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        SessionState sessionState = (SessionState) this.value;
        StudentOverviewFragment studentOverviewFragment = this.fragment;
        FragmentNavigation.handleSessionState(studentOverviewFragment, sessionState);
        return UnitValue.INSTANCE;
    }
}
