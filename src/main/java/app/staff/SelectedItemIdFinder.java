/*
 * Coroutine body that looks up a chosen NamedValue in the view model's cached list by entity id.
 * It publishes the match's id to the selected-school state flow, or null when nothing matches.
 * create and invoke copy the view model and choice into a fresh instance and run it at once.
 */
package app.staff;

import app.chat.model.NamedValue;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class SelectedItemIdFinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NamedValue chosen;
    public final StaffViewModel viewModel;

    public SelectedItemIdFinder(StaffViewModel viewModel, NamedValue chosen, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.chosen = chosen;
    }

    @Override
    public final Continuation create(Object param, Continuation continuation) {
        return new SelectedItemIdFinder(viewModel, chosen, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        CoroutineScope param = (CoroutineScope) param1;
        return ((SelectedItemIdFinder) create(param, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        MutableStateFlow stateFlow = viewModel.getSelectedSchool();
        List list = (List) viewModel.getStateCache().getValue();
        // A missing cache counts as an empty list, so the loop is skipped and null is published.
        if (list == null) list = EmptyList.INSTANCE;

        NamedValue selectedItem = null;
        for (NamedValue value : (NamedValue[]) list.toArray(new NamedValue[0])) {
            // Matches by entity id only and takes the first hit, and a null choice never matches;
            // for example, choosing id 7 in a list holding ids 3 and 7 stops at the second entry
            // and publishes 7.
            if (chosen != null && value.getEntityId() == chosen.getEntityId()) {
                selectedItem = value;
                break;
            }
        }

        Long entityId = null;
        if (selectedItem != null) {
            long rawId = selectedItem.getEntityId();
            entityId = rawId;
        }

        stateFlow.setValue(entityId);

        return Unit.INSTANCE;
    }
}
