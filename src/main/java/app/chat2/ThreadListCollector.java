/*
 * Two-argument suspend lambda that unwraps a list from a LazyHolder and dispatches
 * InitializeWardsList with it to the ClassesViewModel given at construction. invoke runs a fresh
 * copy from create at once.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import app.coroutines.LazyHolder;
import app.serialization.ResultUtils;

import java.util.List;

public final class ThreadListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holder received by create and read once in invokeSuspend.
     */
    public Object item;
    public final ClassesViewModel viewModel;

    public ThreadListCollector(ClassesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThreadListCollector threadListCollector = new ThreadListCollector(this.viewModel, continuation);
        threadListCollector.item = obj;
        return threadListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a LazyHolder. Unit is returned whatever the copy does.
        ThreadListCollector threadListCollector = (ThreadListCollector) create((LazyHolder) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        threadListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The unwrapped value is cast to List without checking its elements.
        List list = (List) ResultUtils.getLazyValue((LazyHolder) this.item);
        // A null from getLazyValue becomes an empty list, so the view model receives a list and
        // never null.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        this.viewModel.dispatch(new InitializeWardsList(list));
        return Unit.INSTANCE;
    }
}
