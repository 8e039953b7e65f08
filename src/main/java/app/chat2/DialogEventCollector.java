package app.chat2;

import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog;

public final class DialogEventCollector extends Il.j_2 implements Ql.n_2 {
    public Object event;
    public final RemoveMessageFlagBottomSheetDialog dialog;
    public DialogEventCollector(RemoveMessageFlagBottomSheetDialog tgt, Gl.c_2 continuation) {
        super(2, continuation);
        this.dialog = tgt;
    }

    @Override
    public final Gl.c_2 create(Object input, Gl.c_2 continuation) {
        DialogEventCollector inst = new DialogEventCollector(dialog, continuation);
        inst.event = input;
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object outcome) {
        ((DialogEventCollector) create((FlagEvent) input, (Gl.c_2) outcome)).invokeSuspend(Bl.p_2.a);
        return Bl.p_2.a;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Hl.a_2 coroutineSuspended = Hl.a_2.COROUTINE_SUSPENDED;
        di.b_2.v(outcome);
        if (((FlagEvent) this.event) instanceof FlagRemovedEvent) {
            dialog.e0();
        }
        return Bl.p_2.a;
    }
}
