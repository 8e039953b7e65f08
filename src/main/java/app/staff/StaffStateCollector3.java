/*
 * Coroutine body that receives each SessionState and hands it, with the stored StaffFragment, to
 * FragmentNavigation.handleSessionState. create makes a fresh instance carrying the emitted state,
 * and invoke runs that copy at once. invokeSuspend does the hand-off without suspending and
 * returns Unit.
 */
package app.staff;

import app.navigation.FragmentNavigation;
import app.session.SessionState;
import com.branelor.media.staff.ui.StaffFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StaffStateCollector3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public StaffStateCollector3(StaffFragment staffFragment, Continuation continuation) {
        super(2, continuation);
        fragment = staffFragment;
    }

    public final StaffFragment fragment;
    /**
     * Holds the state for this run; only create sets it, so it stays null on an instance made by
     * the public constructor alone.
     */
    public Object value;



    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StaffStateCollector3 callback = new StaffStateCollector3(fragment, continuation);
        callback.value = obj;
        return callback;
    }

    @Override
    public final Object invoke(
            Object param1,
            Object param2
    ) {
        return ((StaffStateCollector3) create(
                (SessionState) param1,
                (Continuation) param2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(result);

        SessionState view = (SessionState) value;
        FragmentNavigation.handleSessionState(
                fragment,
                view
        );

        return Unit.INSTANCE;
    }
}
