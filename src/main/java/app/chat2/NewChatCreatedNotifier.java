/*
 * Coroutine lambda that receives a Boolean and posts it as a fragment result under
 * messages_list_fragment_key, in a bundle whose one entry is new_chat_created. create unboxes the
 * flag into a fresh instance, and invoke runs that instance immediately.
 */
package app.chat2;

import android.os.Bundle;

import com.branelor.chat.ui.MessagesThreadFragment;

public final class NewChatCreatedNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean newChatCreated;
    public final MessagesThreadFragment fragment;
    public NewChatCreatedNotifier(MessagesThreadFragment outer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = outer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        NewChatCreatedNotifier inst = new NewChatCreatedNotifier(fragment, continuation);
        // Unboxing a null input throws NullPointerException here, before any result is posted.
        inst.newChatCreated = ((Boolean) input).booleanValue();
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object defaultValue) {
        ((NewChatCreatedNotifier) create((Boolean) input, (kotlin.coroutines.Continuation) defaultValue)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        Boolean created = this.newChatCreated;
        pairs[0] = new kotlin.Pair("new_chat_created", created);
        Bundle bundle = android.support.v4.media.session.c_2.f(pairs);
        // A listener registered for this key on the same FragmentManager receives the bundle. A
        // newer result for the key sent before delivery replaces this one.
        androidx.fragment.app.FragmentKt.setFragmentResult(fragment, "messages_list_fragment_key", bundle);
        return kotlin.Unit.INSTANCE;
    }
}
