package app.chat2;

import app.chat.model2.ClassesUiState;

import com.branelor.chat.ui.MessagesThreadFragment;
import com.branelor.chippewahillsmi.R;

public final class NavGraphNavigator extends Il.j_2 implements Ql.n_2 {
    public Object result;
    public final MessagesThreadFragment fragment;
    public NavGraphNavigator(MessagesThreadFragment outer, Gl.c_2 continuation) {
        super(2, continuation);
        this.fragment = outer;
    }

    @Override
    public final Gl.c_2 create(Object input, Gl.c_2 continuation) {
        NavGraphNavigator inst = new NavGraphNavigator(fragment, continuation);
        inst.result = input;
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object outcome) {
        ((NavGraphNavigator) create((ClassesUiState) input, (Gl.c_2) outcome)).invokeSuspend(Bl.p_2.a);
        return Bl.p_2.a;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Hl.a_2 coroutineSuspended = Hl.a_2.COROUTINE_SUSPENDED;
        di.b_2.v(outcome);
        ClassesUiState classesUiState = (ClassesUiState) this.result;
        if (classesUiState.getContentIfNotHandled() != null) {
            MessagesThreadFragment fragment = this.fragment;
            if (!Nm.g_2.q(fragment).q()) {
                Nm.g_2.q(fragment).r(R.id.messages_nav_graph, true);
            }
        }
        return Bl.p_2.a;
    }
}
