/*
 * One-shot coroutine body that turns on navigate-back-on-page-finished for a
 * BackNavigatingWebViewClient. create ignores the value it is given and makes a new instance bound
 * to the same client, and invoke creates that instance and runs it at once.
 */
package app.media.pages;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


/**
 * Coroutine body that sets {@code pendingBack} on the given client.
 */
public final class SetFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackNavigatingWebViewClient state;

    public SetFlagSuspendLambda(BackNavigatingWebViewClient state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetFlagSuspendLambda(state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetFlagSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, so in that case the flag is left as it was.
        kotlin.ResultKt.throwOnFailure(result);
        // Runs without suspending and returns Unit right after setting the flag.
        state.setNavigateBackOnPageFinished(true);
        return Unit.INSTANCE;
    }
}
