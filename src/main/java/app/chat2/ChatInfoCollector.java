package app.chat2;

import com.branelor.chat.ui.MessagesListFragment;

import session.SessionState;

public final class ChatInfoCollector extends Il.j_2 implements Ql.n_2 {
    public Object info;
    public final MessagesListFragment fragment;
    public ChatInfoCollector(MessagesListFragment outer, Gl.c_2 continuation) {
        super(2, continuation);
        this.fragment = outer;
    }

    @Override
    public final Gl.c_2 create(Object input, Gl.c_2 continuation) {
        ChatInfoCollector inst = new ChatInfoCollector(fragment, continuation);
        inst.info = input;
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object outcome) {
        ((ChatInfoCollector) create((SessionState) input, (Gl.c_2) outcome)).invokeSuspend(Bl.p_2.a);
        return Bl.p_2.a;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Hl.a_2 coroutineSuspended = Hl.a_2.COROUTINE_SUSPENDED;
        di.b_2.v(outcome);
        Og.a_2.A(fragment, (SessionState) this.info);
        return Bl.p_2.a;
    }
}
