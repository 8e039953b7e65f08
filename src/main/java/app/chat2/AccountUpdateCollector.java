/*
 * Coroutine body run for each ClassesUiState it is given: invoke builds a fresh instance through
 * create, which stores the state in result, and invokeSuspend then passes that state to
 * classesFlow of the owning ChatThreadsViewModel. States whose class id has zero length never
 * reach the flow. The body finishes without suspending.
 */
package app.chat2;

import app.chat.model2.ClassesUiState;
import app.schedule.ClassInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccountUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final ChatThreadsViewModel this$0;

    public AccountUpdateCollector(ChatThreadsViewModel chatThreadsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatThreadsViewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so each state sits in its own result field and a later
        // call cannot overwrite an earlier one's value.
        AccountUpdateCollector accountUpdateCollector = new AccountUpdateCollector(this.this$0, continuation);
        accountUpdateCollector.result = obj;
        return accountUpdateCollector;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((AccountUpdateCollector) create((ClassesUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the argument is not
        // used.
        ResultKt.throwOnFailure(obj);
        ClassesUiState classesUiState = (ClassesUiState) this.result;
        // Example: an id of length 0 is skipped, while an id of length 1 or more is forwarded.
        if (((ClassInfo) classesUiState.classInfo).id.length() > 0) {
            hm.y0_2 mutableStateFlow = this.this$0.classesFlow;
            // getClass() throws NullPointerException if classesFlow is null, before n is reached.
            mutableStateFlow.getClass();
            mutableStateFlow.n(null, classesUiState);
        }
        return Unit.INSTANCE;
    }
}
