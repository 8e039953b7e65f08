/*
 * Two-argument suspending lambda, run once for each session state it receives. invoke calls create
 * to build a fresh instance that carries that state and the fragment, then runs invokeSuspend on
 * that instance directly. invokeSuspend never suspends: it hands the state and fragment to
 * FragmentNavigation.handle and returns Unit.
 */
package app.media.home;


import app.navigation.FragmentNavigation;

import app.session.SessionState;

import com.branelor.media.home.ui.HomeFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Suspending lambda that passes each collected session state, together with
 * the fragment, to {@code FragmentNavigation.handle}.
 */
public final class HomeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;
    public final HomeFragment fragment;

    public HomeStateCollector(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeStateCollector collector = new HomeStateCollector(fragment, continuation);
        // The value is stored on the new instance, not on this one, so each invocation has its own
        // state.
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SessionState, so a value of another type fails here with
        // ClassCastException before navigation runs.
        return ((HomeStateCollector) create((SessionState) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumption value holds a failure, so navigation runs only after a
        // successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState state = (SessionState) this.state;
        FragmentNavigation.handle(fragment, state);
        return kotlin.Unit.INSTANCE;
    }
}
