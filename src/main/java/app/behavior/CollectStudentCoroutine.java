/*
 * Coroutine body that forwards each SessionState, together with the student overview fragment, to
 * FragmentNavigation.handleSessionState. invoke creates a fresh copy through create, which saves
 * the state into value, and then runs invokeSuspend straight away. Because the body never
 * suspends, handling completes within the invoke call, which then returns Unit.
 */
package app.behavior;

import com.branelor.pbis.behavior.StudentOverviewFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.session.SessionState;

import app.navigation.FragmentNavigation;

public final class CollectStudentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * SessionState saved by create and cast back in invokeSuspend, so create has to run first.
     */
    public Object value;
    public final StudentOverviewFragment fragment;

    public CollectStudentCoroutine(StudentOverviewFragment studentOverviewFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = studentOverviewFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        CollectStudentCoroutine collectStudentCoroutine = new CollectStudentCoroutine(this.fragment, continuation);
        collectStudentCoroutine.value = obj;
        return collectStudentCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        SessionState sessionState = (SessionState) obj;
        Continuation completion = (Continuation) obj2;
        return ((CollectStudentCoroutine) create(sessionState, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume result, so a failed resume never reaches
        // navigation.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState sessionState = (SessionState) this.value;
        StudentOverviewFragment studentOverviewFragment = this.fragment;
        FragmentNavigation.handleSessionState(studentOverviewFragment, sessionState);
        return Unit.INSTANCE;
    }
}
