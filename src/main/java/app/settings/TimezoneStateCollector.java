/*
 * Forwards each collected SessionState, along with the timezone list fragment, to
 * FragmentNavigation.handleSessionState. create keeps the value in the flow field of a new
 * instance for the same fragment. invoke casts it to SessionState, calls create, runs
 * invokeSuspend at once and returns Unit.
 */
package app.settings;

import app.session.SessionState;
import app.navigation.FragmentNavigation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import com.branelor.media.settings.ui.TimezoneListFragment;

public final class TimezoneStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds one collected SessionState value. Only create sets it.
     */
    public Object flow;
    public final TimezoneListFragment fragment;

    public TimezoneStateCollector(TimezoneListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimezoneStateCollector timezoneStateCollector = new TimezoneStateCollector(this.fragment, continuation);
        timezoneStateCollector.flow = obj;
        return timezoneStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance. The flow field read by invokeSuspend is therefore
        // always the one create just set on that copy.
        TimezoneStateCollector timezoneStateCollector = (TimezoneStateCollector) create((SessionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timezoneStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState state = (SessionState) this.flow;
        TimezoneListFragment consultTermsOfUseFragment = this.fragment;
        FragmentNavigation.handleSessionState(consultTermsOfUseFragment, state);
        return Unit.INSTANCE;
    }
}
