/*
 * Coroutine body that copies the office-hours feature flag into officeHoursEnabledFlow of the
 * owning ChatThreadViewModel, once for each run. It reads the flag through a delegated property of
 * RoomsFeatureFlags and finishes without suspending.
 */
package app.chat2;

import app.rooms.settings.RoomsFeatureFlags;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlowValueUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatThreadViewModel this$0;

    public FlowValueUpdater(ChatThreadViewModel chatThreadViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatThreadViewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // The CoroutineScope argument is ignored; only the view model is carried into the new
        // instance.
        return new FlowValueUpdater(this.this$0, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FlowValueUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        hm.y0_2 mutableStateFlow = this.this$0.officeHoursEnabledFlow;
        RoomsFeatureFlags roomsFeatureFlags = this.this$0.flagManager;
        // The delegate at index 12 of $$delegatedProperties supplies the value. Anything other
        // than a Boolean throws ClassCastException here.
        Boolean bool = (Boolean) roomsFeatureFlags.officeHours.getValue(roomsFeatureFlags, RoomsFeatureFlags.$$delegatedProperties[12]);
        // getClass() throws NullPointerException if officeHoursEnabledFlow is null, before the
        // flag is handed on.
        mutableStateFlow.getClass();
        mutableStateFlow.n(null, bool);
        return Unit.INSTANCE;
    }
}
