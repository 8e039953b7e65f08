package app.form.question;

import app.core.AppUtils2;

import intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class RemovePageCoroutine extends internal.SuspendLambda implements functions.Function2 {
    public final String $pageChecksum;
    public final FormViewModel this$0;

    public RemovePageCoroutine(FormViewModel formViewModel, String str, coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = formViewModel;
        this.$pageChecksum = str;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        return new RemovePageCoroutine(this.this$0, this.$pageChecksum, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePageCoroutine) create(obj, (coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        this.this$0.answersById.remove(this.$pageChecksum);
        return Unit.INSTANCE;
    }
}
