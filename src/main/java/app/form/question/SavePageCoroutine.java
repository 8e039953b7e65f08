/*
 * Coroutine body that stores the captured AnswerUI in the view model's answersById under the
 * answer's elementId, completing in one step.
 */
package app.form.question;

import app.survey.ui2.AnswerUI;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SavePageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AnswerUI $entry;
    public final FormViewModel this$0;

    public SavePageCoroutine(FormViewModel formViewModel, AnswerUI answerUI, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = formViewModel;
        this.$entry = answerUI;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SavePageCoroutine(this.this$0, this.$entry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePageCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown, leaving answersById unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        FormViewModel formViewModel = this.this$0;
        // Any earlier answer for the same elementId is dropped first, so after put exactly one
        // answer is held for that id.
        if (formViewModel.answersById.containsKey(this.$entry.elementId)) {
            formViewModel.answersById.remove(this.$entry.elementId);
        }
        // Saving answer B over answer A for id "q1" leaves only B under "q1".
        formViewModel.answersById.put(this.$entry.elementId, this.$entry);
        return Unit.INSTANCE;
    }
}
