package app.chat2;

import com.branelor.chippewahillsmi.R;

public final class NewMessageLabelComposable implements kotlin.jvm.functions.Function2 {
    public static final NewMessageLabelComposable INSTANCE = new NewMessageLabelComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.O();
        } else {
            String newMessageLabel = ym.d_2.V(R.string.new_message, composer);
            P0.J_2 textStyle = ((P.r2_2) composer.k(P.s2_2.b)).e;
            P.q2_2.b(newMessageLabel, null, ((P.Q) composer.k(P.T_2.a)).e(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        }
        return kotlin.Unit.INSTANCE;
    }
}
