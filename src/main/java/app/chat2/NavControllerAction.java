package app.chat2;

import androidx.compose.ui.platform.ComposeView;

public final class NavControllerAction implements Ql.a_2 {
    public final int kind;
    public final ComposeView view;
    public NavControllerAction(ComposeView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                e4.r_2.l(this.view).p();
                return Bl.p_2.a;
            case 1:
                e4.r_2.l(this.view).q();
                return Bl.p_2.a;
            case 2:
                e4.r_2.l(this.view).p();
                return Bl.p_2.a;
            default:
                e4.r_2.l(this.view).p();
                return Bl.p_2.a;
        }
    }
}
