/*
 * Coroutine body run for each emitted value. create copies the view model reference into a fresh
 * instance and stores the item, invoke builds that instance and runs it at once, and invokeSuspend
 * turns the item into an event without suspending.
 */
package app.media.pages;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import school.Section;

/**
 * Forwards each emitted section to the view model as {@link CurrentSectionChanged}.
 */
public final class PagesStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPagesViewModel owner;
    /**
     * Item stored by create. It stays null on an instance made only through the constructor.
     */
    public Object value;

    public PagesStateSuspendLambda(MediaPagesViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object item, Continuation completion) {
        PagesStateSuspendLambda lambda = new PagesStateSuspendLambda(owner, completion);
        lambda.value = item;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PagesStateSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, this throws it before any event reaches the
        // view model.
        kotlin.ResultKt.throwOnFailure(result);
        // An item that is not a Section fails here with ClassCastException, so onEvent is not
        // called.
        Section section = (Section) value;
        CurrentSectionChanged event = new CurrentSectionChanged(section);
        owner.onEvent(event);
        return Unit.INSTANCE;
    }
}
