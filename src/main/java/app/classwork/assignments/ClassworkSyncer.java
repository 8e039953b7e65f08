/*
 * Coroutine body that receives a SessionState and passes it, together with the fragment, to
 * FragmentNavigation.handleState. create copies the fragment into a new instance that holds the
 * state, and invoke runs that instance straight away, ignores its return value and yields Unit.
 */
package app.classwork.assignments;

import com.branelor.classwork.ui.ClassworkListFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.navigation.FragmentNavigation;
import app.session.SessionState;

public final class ClassworkSyncer extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object value;
	public final ClassworkListFragment fragment;



    public ClassworkSyncer(ClassworkListFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ClassworkSyncer syncer = new ClassworkSyncer(this.fragment, completion);
        syncer.value = value;
        return syncer;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a SessionState throws ClassCastException here, before the handler is
        // reached.
        ClassworkSyncer syncer = (ClassworkSyncer) this.create((SessionState) value, (Continuation) completion);
        syncer.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only for a failed Result, so the Unit passed by invoke never throws here.
        ResultKt.throwOnFailure(result);
        SessionState state = (SessionState) this.value;
        FragmentNavigation.handleState(this.fragment, state);
        return Unit.INSTANCE;
    }
}
