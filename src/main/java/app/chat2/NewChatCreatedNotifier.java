package app.chat2;

import android.os.Bundle;

import com.branelor.chat.ui.MessagesThreadFragment;

public final class NewChatCreatedNotifier extends Il.j_2 implements Ql.n_2 {
    public boolean newChatCreated;
    public final MessagesThreadFragment fragment;
    public NewChatCreatedNotifier(MessagesThreadFragment outer, Gl.c_2 continuation) {
        super(2, continuation);
        this.fragment = outer;
    }

    @Override
    public final Gl.c_2 create(Object input, Gl.c_2 continuation) {
        NewChatCreatedNotifier inst = new NewChatCreatedNotifier(fragment, continuation);
        inst.newChatCreated = ((Boolean) input).booleanValue();
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object defaultValue) {
        ((NewChatCreatedNotifier) create((Boolean) input, (Gl.c_2) defaultValue)).invokeSuspend(Bl.p_2.a);
        return Bl.p_2.a;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Hl.a_2 coroutineSuspended = Hl.a_2.COROUTINE_SUSPENDED;
        di.b_2.v(outcome);
        Bl.h_2[] pairs = new Bl.h_2[1];
        Boolean created = this.newChatCreated;
        pairs[0] = new Bl.h_2("new_chat_created", created);
        Bundle bundle = android.support.v4.media.session.c_2.f(pairs);
        a.a_2.z(fragment, "messages_list_fragment_key", bundle);
        return Bl.p_2.a;
    }
}
