/*
 * Two-argument suspend lambda that takes a SessionState and passes it to
 * FragmentNavigation.handleSessionState, together with the fragment captured at construction.
 * invoke makes a fresh copy through create and runs it straight away.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.session.SessionState;
import app.navigation.FragmentNavigation;
import com.branelor.chat.ui.MessagesThreadFragment;

public final class MessagesThreadLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesThreadFragment fragment;
    public Object value;

    public MessagesThreadLoader(MessagesThreadFragment messagesThreadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = messagesThreadFragment;
    }

    /**
     * Each copy keeps the same fragment and stores the received object in value for invokeSuspend.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MessagesThreadLoader messagesThreadLoader = new MessagesThreadLoader(this.fragment, continuation);
        messagesThreadLoader.value = obj;
        return messagesThreadLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SessionState here, so any other type fails before create
        // runs. Unit is returned whatever invokeSuspend produces.
        MessagesThreadLoader messagesThreadLoader = (MessagesThreadLoader) create((SessionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        messagesThreadLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit, so this throws only when a failure value is supplied by another
        // caller.
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentNavigation.handleSessionState(this.fragment, (SessionState) this.value);
        return Unit.INSTANCE;
    }
}
