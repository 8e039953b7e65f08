/*
 * A no-op suspend block over a FlowCollector. create makes a fresh copy for the continuation
 * without keeping the collector, and invoke runs that copy and returns Unit. Nothing is ever
 * emitted to the collector.
 */
package app.media.menu;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlaceholderSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        PlaceholderSuspendLambda placeholderSuspendLambda = new PlaceholderSuspendLambda(2, continuation);
        return placeholderSuspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PlaceholderSuspendLambda placeholderSuspendLambda = (PlaceholderSuspendLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        placeholderSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only checks the resume value for failure; nothing else happens before Unit is returned.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * create passes arity 2, matching invoke's two arguments.
     */
    public PlaceholderSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
