/*
 * Wraps a no-argument block as a one-parameter suspend lambda that runs the block once, never
 * suspends and completes with Unit; invoke creates a new instance bound to the passed continuation
 * and drives it through invokeSuspend.
 */
package app.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BlockSuspendLambda extends SuspendLambda implements Function1<Object, Object> {

    public final Function0 block;

    public BlockSuspendLambda(Function0 block, Continuation completion) {
        super(1, completion);
        this.block = block;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new BlockSuspendLambda(this.block, completion);
    }

    @Override
    public final Object invoke(Object it) {
        // The single argument is the completion continuation, so each call gets its own new
        // instance sharing the same block.
        return ((BlockSuspendLambda) this.create((Continuation) it)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the block runs.
        kotlin.ResultKt.throwOnFailure(it);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
