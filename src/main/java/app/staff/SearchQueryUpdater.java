/*
 * Coroutine body that writes a fixed query string into the StaffViewModel's search query holder.
 * The query and view model are set at construction. create copies them into a fresh instance and
 * ignores its scope argument, and invoke runs that copy at once without suspending.
 */
package app.staff;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SearchQueryUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final StaffViewModel viewModel;

    public SearchQueryUpdater(StaffViewModel viewModel, String query, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Continuation create(Object param, Continuation continuation) {
        return new SearchQueryUpdater(this.viewModel, this.query, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        CoroutineScope param = (CoroutineScope) param1;
        return ((SearchQueryUpdater) create(param, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        // Nothing here changes query, so every run writes the same text.
        viewModel.getSearchQuery().setValue(query);
        return Unit.INSTANCE;
    }
}
