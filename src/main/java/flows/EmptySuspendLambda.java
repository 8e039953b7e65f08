/*
 * Suspend lambda of one argument that does nothing: invokeSuspend only rethrows a failed Result
 * and yields null, and invoke builds a fresh copy through create, runs it and returns null.
 * SuspendLambda keeps the arity passed to the constructor, while create always passes 1.
 */
package flows;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class EmptySuspendLambda extends SuspendLambda implements Function1<Object, Object> {



    public EmptySuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new EmptySuspendLambda(1, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        ((EmptySuspendLambda) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return null;
    }
}
