/*
 * Coroutine lambda that hands each SessionState it receives, together with the list fragment, to a
 * single handler call. create binds a new instance to the incoming state, and invoke runs that
 * instance at once. Nothing suspends, so each call finishes in one step.
 */
package app.chat2;

import com.branelor.chat.ui.MessagesListFragment;

import app.session.SessionState;

public final class ChatInfoCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * SessionState stored by create. invokeSuspend casts it back before passing it on.
     */
    public Object info;
    public final MessagesListFragment fragment;
    public ChatInfoCollector(MessagesListFragment outer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = outer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        ChatInfoCollector inst = new ChatInfoCollector(fragment, continuation);
        inst.info = input;
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object outcome) {
        ((ChatInfoCollector) create((SessionState) input, (kotlin.coroutines.Continuation) outcome)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result throws here, so the handler is not reached.
        kotlin.ResultKt.throwOnFailure(outcome);
        Og.a_2.A(fragment, (SessionState) this.info);
        return kotlin.Unit.INSTANCE;
    }
}
