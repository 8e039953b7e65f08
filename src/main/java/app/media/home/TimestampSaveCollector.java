/*
 * Two-argument suspending lambda that runs once and never suspends. It writes the timestamp,
 * converted to an int, into the view model's feedState, then passes a new ObserveFeedEvents bound
 * to that view model, together with the view model's own scope, to em.z_2.u. create ignores the
 * scope argument it receives, so only the view model and the timestamp carry over to the new
 * instance.
 */
package app.media.home;



import app.utils.StringUtils;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspending lambda that stores the timestamp on the view model and then
 * starts {@link ObserveFeedEvents}.
 */
public final class TimestampSaveCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeViewModel viewModel;
    public final Long timestamp;

    public TimestampSaveCollector(HomeViewModel viewModel, Long timestamp, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimestampSaveCollector(viewModel, timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimestampSaveCollector) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        // The conversion is done by StringUtils.longToInt, because feedState.timestamp holds an
        // int while the input is a Long.
        int intValue = StringUtils.longToInt(this.timestamp);
        homeViewModel.feedState.timestamp = intValue;
        // The view model's scope is used here, not the scope given to invoke.
        CoroutineScope scope = ViewModelKt.getViewModelScope(homeViewModel);
        em.z_2.u(scope, null, null, new ObserveFeedEvents(homeViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
