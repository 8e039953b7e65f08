package app.media.pages;

import kotlin.Unit;

import P.q2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import W.l;
import W.p_2;

import app.attachments.DispatchingFunction2;

import app.auth.countryselector.ApplicationResolver;

import app.chat.mapper.MappingFunction;

import app.ui.compose.DefaultNoFilterCallback;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.branelor.chippewahillsmi.R;

import i0.b_2;
import i0.e_2;

import ym.d_2;

/**
 * Composable lambdas of the pages screen: kind 0 shows the pages content with
 * placeholder state and callbacks, any other kind shows the "no pages available" text.
 */
public final class PagesScreenLambda implements Function2 {
    public static final PagesScreenLambda INSTANCE = new PagesScreenLambda(0);
    public final int kind;

    public PagesScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                p_2 c = (p_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !c.y()) {
                    MediaPagesState state = new MediaPagesState(4);
                    c.T(-598460862);
                    Object o1 = c.J();
                    if (o1 == l.a) {
                        o1 = new MappingFunction(26);
                        c.d0(o1);
                    }
                    Function1 callback = (Function1) o1;
                    c.q(false);
                    c.T(-598459541);
                    Object o2 = c.J();
                    if (o2 == l.a) {
                        o2 = new DispatchingFunction2(10);
                        c.d0(o2);
                    }
                    Function2 function2 = (Function2) o2;
                    c.q(false);
                    c.T(-598457726);
                    Object o3 = c.J();
                    if (o3 == l.a) {
                        o3 = new DefaultNoFilterCallback(0);
                        c.d0(o3);
                    }
                    Function0 function0 = (Function0) o3;
                    c.q(false);
                    c.T(-598456254);
                    Object o4 = c.J();
                    if (o4 == l.a) {
                        o4 = new DefaultNoFilterCallback(0);
                        c.d0(o4);
                    }
                    Function0 function02 = (Function0) o4;
                    c.q(false);
                    ApplicationResolver.PagesContent(state, callback, function2, function0, function02, c, 28080);
                } else {
                    c.O();
                }
                return Unit.INSTANCE;
            }
            default: {
                p_2 c = (p_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !c.y()) {
                    e_2 horizontalAlignment = b_2.O;
                    HorizontalAlignElement horizontalAlignElement = new HorizontalAlignElement(horizontalAlignment);
                    q2_2.b(d_2.V(R.string.no_pages_available, c), horizontalAlignElement, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131068);
                } else {
                    c.O();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
