/*
 * Coroutine body that passes each SessionState it receives to
 * FragmentNavigation.handleSessionState, together with the owning MessagesThreadMembersFragment.
 * invoke builds a fresh instance through create, which stores the state in value. It then runs
 * invokeSuspend, which handles that one state and returns without suspending.
 */
package app.chat2;

import app.navigation.FragmentNavigation;
import app.session.SessionState;
import com.branelor.chat.ui.MessagesThreadMembersFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MembersThreadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MessagesThreadMembersFragment this$0;

    public MembersThreadCollector(MessagesThreadMembersFragment messagesThreadMembersFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = messagesThreadMembersFragment;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so each session state keeps its own value field.
        MembersThreadCollector collector = new MembersThreadCollector(this.this$0, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((MembersThreadCollector) create((SessionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with before any state is handled.
        ResultKt.throwOnFailure(obj);
        SessionState sessionState = (SessionState) this.value;
        FragmentNavigation.handleSessionState(this.this$0, sessionState);
        return Unit.INSTANCE;
    }
}
