/*
 * Coroutine body that takes a CoroutineScope and passes it twice to em.z_2.u: first with a new
 * CollectPagingFlowContinuation over the fragment, then with a new CollectLoadStatesContinuation
 * over the binding and the fragment. create makes a fresh instance that holds the scope, and
 * invoke runs that instance at once and returns Unit.
 */
package app.classwork.assignments;

import com.branelor.chippewahillsmi.databinding.ClassworkListFragmentBinding;
import com.branelor.classwork.ui.ClassworkListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ClassworkListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object scope;
	public final ClassworkListFragment fragment;
	public final ClassworkListFragmentBinding binding;



    public ClassworkListLoader(ClassworkListFragmentBinding binding, Continuation completion, ClassworkListFragment fragment) {
        super(2, completion);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ClassworkListLoader loader = new ClassworkListLoader(this.binding, completion, this.fragment);
        // invokeSuspend reads this scope, so it must be set before the instance runs.
        loader.scope = scope;
        return loader;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A first argument that is not a CoroutineScope throws ClassCastException here, and
        // whatever invokeSuspend returns is dropped.
        ClassworkListLoader loader = (ClassworkListLoader) this.create((CoroutineScope) scope, (Continuation) completion);
        loader.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when result is a failed Result, so calls made through invoke, which passes
        // Unit, never throw here.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        em.z_2.u(coroutineScope, null, null, new CollectPagingFlowContinuation(this.fragment, null), 3);
        em.z_2.u(coroutineScope, null, null, new CollectLoadStatesContinuation(this.binding, null, this.fragment), 3);
        return Unit.INSTANCE;
    }
}
