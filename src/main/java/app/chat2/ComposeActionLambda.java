package app.chat2;

import app.ui.buttons.ActionButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final Function0 a;
    public final int b;

    public ComposeActionLambda(Function0 function0, int i) {
        this.b = i;
        this.a = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.O();
        } else {
            int i = this.b;
            Function0 function0 = this.a;
            switch (i) {
                case 0:
                    long f = ((P.Q) composer.k(P.T_2.a)).f();
                    composer.T(-99718211);
                    boolean f4 = composer.f(function0);
                    Object J2 = composer.J();
                    if (f4 || J2 == W.l.a) {
                        J2 = new ActionRunner(function0, 3);
                        composer.d0(J2);
                    }
                    composer.q(false);
                    ActionButtons.tintedActionButton((Function0) J2, null, false, f, null, composer, 0, 22);
                    break;
                case 1:
                    P.B_2.d(0.0f, 1573302, 40, ((P.Q) composer.k(P.T_2.a)).g(), 0L, composer, ComposableSingletons.newMessageLabelLambda, e0.c_2.b(1715772993, new ComposeActionLambda(this.a, 0), composer), null, androidx.compose.foundation.layout.b_2.j(i0.l.a, 0.0f, 24, 0.0f, 16, 5));
                    break;
                case 2:
                    composer.T(633887564);
                    boolean f5 = composer.f(function0);
                    Object J8 = composer.J();
                    if (f5 || J8 == W.l.a) {
                        J8 = new ActionRunner(function0, 4);
                        composer.d0(J8);
                    }
                    composer.q(false);
                    ActionButtons.actionButton((Function0) J8, null, false, null, composer, 0);
                    break;
                case 3:
                    composer.T(1339446978);
                    boolean f8 = composer.f(function0);
                    Object J9 = composer.J();
                    if (f8 || J9 == W.l.a) {
                        J9 = new ActionRunner(function0, 7);
                        composer.d0(J9);
                    }
                    composer.q(false);
                    ActionButtons.tintedActionButton((Function0) J9, null, false, 0L, null, composer, 0, 30);
                    break;
                default:
                    composer.T(-1766133192);
                    boolean f9 = composer.f(function0);
                    Object J10 = composer.J();
                    if (f9 || J10 == W.l.a) {
                        J10 = new ActionRunner(function0, 10);
                        composer.d0(J10);
                    }
                    composer.q(false);
                    ActionButtons.tintedActionButton((Function0) J10, null, false, 0L, null, composer, 0, 30);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
