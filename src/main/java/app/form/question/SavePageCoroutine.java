package app.form.question;

import app.core.AppUtils2;
import app.survey.ui2.AnswerUI;

import intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SavePageCoroutine extends internal.SuspendLambda implements functions.Function2 {
    public final AnswerUI $entry;
    public final FormViewModel this$0;

    public SavePageCoroutine(FormViewModel formViewModel, AnswerUI answerUI, coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = formViewModel;
        this.$entry = answerUI;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        return new SavePageCoroutine(this.this$0, this.$entry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePageCoroutine) create(obj, (coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        FormViewModel formViewModel = this.this$0;
        if (formViewModel.answersById.containsKey(this.$entry.elementId)) {
            formViewModel.answersById.remove(this.$entry.elementId);
        }
        formViewModel.answersById.put(this.$entry.elementId, this.$entry);
        return Unit.INSTANCE;
    }
}
