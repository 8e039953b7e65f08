/*
 * Runs once as a coroutine body and reacts to the current MediaMenuState held in a Compose State.
 * A true openChangeOrganization fires onLoadingShown, openSettings fires onErrorShown and
 * closeMenu fires onRefreshed. A non-null formToOpen is handed to onFormLoaded, and afterwards
 * ScreenEvent is dispatched to the view model. create copies every captured callback into a new
 * instance for the new continuation, and invoke runs that instance immediately and returns its
 * result.
 */
package app.media.menu;

import androidx.compose.runtime.State;

import com.branelor.media.sytalix.details.models.FormV2UI;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FormV2StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 onLoadingShown;

    public final Function0 onErrorShown;
    public final Function0 onRefreshed;

    public final State stateFlow;
    public final MediaMenuViewModel vm;

    public final Function1 onFormLoaded;

    public FormV2StateCollector(Function0 function0, Function0 function02, Function0 function03, MediaMenuViewModel mediaMenuViewModel, State stateHolder, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.onLoadingShown = function0;
        this.onErrorShown = function02;
        this.onRefreshed = function03;
        this.vm = mediaMenuViewModel;
        this.stateFlow = stateHolder;
        this.onFormLoaded = callback;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        State stateHolder = this.stateFlow;
        MediaMenuViewModel mediaMenuViewModel = this.vm;
        return new FormV2StateCollector(this.onLoadingShown, this.onErrorShown, this.onRefreshed, mediaMenuViewModel, stateHolder, this.onFormLoaded, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument; the cast here only checks that it is a
        // CoroutineScope.
        return ((FormV2StateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is read afresh for each check, so a callback that changes the state can affect
        // the checks that follow in this same run.
        if (((MediaMenuState) this.stateFlow.getValue()).openChangeOrganization) {
            this.onLoadingShown.invoke();
        }
        if (((MediaMenuState) this.stateFlow.getValue()).openSettings) {
            this.onErrorShown.invoke();
        }
        if (((MediaMenuState) this.stateFlow.getValue()).closeMenu) {
            this.onRefreshed.invoke();
        }
        // onFormLoaded is called only when formToOpen is non-null; a null form leaves it uncalled.
        FormV2UI formV2ViewModel = ((MediaMenuState) this.stateFlow.getValue()).formToOpen;
        if (formV2ViewModel != null) {
            this.onFormLoaded.invoke(formV2ViewModel);
        }
        // Dispatched after all checks, whether or not any callback ran, so the callbacks always
        // come before the event.
        this.vm.dispatch(ScreenEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
