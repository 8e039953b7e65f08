/*
 * Coroutine body that receives each FormsStatus and forwards it to the owning SectionViewModel.
 * Every status goes to the section source, and any status that is not a LoadingResult also goes to
 * the error source. create copies the lambda with the emitted value, invoke runs that copy at
 * once, and invokeSuspend does the writes without suspending.
 */
package app.callbacks;

import app.chat.model2.FormsStatus;
import app.chat.model2.LoadingResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FormValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the status passed to create, read back in invokeSuspend.
     */
    public Object value;
    public final SectionViewModel owner;

    public FormValueCollector(SectionViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        owner = viewModel;
    }

    @Override
    public final Continuation create(
            Object param,
            Continuation continuation
    ) {
        FormValueCollector callback = new FormValueCollector(owner, continuation);
        callback.value = param;
        return callback;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((FormValueCollector) (create(
                (FormsStatus) param1,
                (Continuation) param2
        ))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(result);

        FormsStatus value = (FormsStatus) this.value;

        // A LoadingResult is skipped here, so errorSource keeps its previous value while a load is
        // pending.
        if (!(value instanceof LoadingResult)) owner.errorSource.setValue(value);

        owner.sectionSource.setValue(value);

        return Unit.INSTANCE;
    }
}
