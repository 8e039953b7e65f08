/*
 * Coroutine body that dispatches a SetUISource, built from the captured title and body, to a
 * ClassesViewModel. create copies the three captured values into a fresh instance and ignores the
 * CoroutineScope argument. invokeSuspend performs one dispatch and returns without suspending.
 */
package app.chat2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadMessageSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClassesViewModel $viewModel;
    public final String $title;
    public final String $body;

    public ThreadMessageSender(ClassesViewModel classesViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = classesViewModel;
        this.$title = str;
        this.$body = str2;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        ClassesViewModel classesViewModel = this.$viewModel;
        String str = this.$title;
        String str2 = this.$body;
        return new ThreadMessageSender(classesViewModel, str, str2, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ThreadMessageSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so nothing is dispatched in that case.
        ResultKt.throwOnFailure(obj);
        // A new SetUISource is built on each run, with the title first and the body second.
        SetUISource setUiSource = new SetUISource(this.$title, this.$body);
        ClassesViewModel classesViewModel = this.$viewModel;
        classesViewModel.dispatch(setUiSource);
        return Unit.INSTANCE;
    }
}
