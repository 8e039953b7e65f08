/*
 * Coroutine body that deletes the entry stored under the captured key from the view model's
 * answersById, then finishes without suspending.
 */
package app.form.question;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class RemovePageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $pageChecksum;
    public final FormViewModel this$0;

    public RemovePageCoroutine(FormViewModel formViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = formViewModel;
        this.$pageChecksum = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh instance carrying the same view model and key.
        return new RemovePageCoroutine(this.this$0, this.$pageChecksum, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePageCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the removal is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs in one step with no suspension point, so the call returns Unit directly.
        this.this$0.answersById.remove(this.$pageChecksum);
        return Unit.INSTANCE;
    }
}
