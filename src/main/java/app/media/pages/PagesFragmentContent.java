package app.media.pages;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import W.l;
import W.p_2;

import app.auth.countryselector.ApplicationResolver;

import app.forms.callbacks.BundleCallbackDispatcher;

import androidx.compose.ui.platform.ComposeView;

import com.branelor.media.pages.ui.PagesFragment;

import e0.c_2;

import t5.ThemeHost;

/**
 * Content of the pages fragment's compose view: kind 0 shows the pages screen with
 * the fragment's callbacks, any other kind wraps kind 0 in the app theme.
 */
public final class PagesFragmentContent implements Function2 {
    public final int kind;
    public final PagesFragment fragment;
    public final ComposeView view;

    public PagesFragmentContent(PagesFragment fragment, ComposeView view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                p_2 c = (p_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !c.y()) {
                    c.T(-1141781264);
                    PagesFragment fg = this.fragment;
                    boolean idx = c.h(fg);
                    Object o1 = c.J();
                    if (idx || o1 == l.a) {
                        o1 = new PagesFragmentCallback(fg, 0);
                        c.d0(o1);
                    }
                    Function0 function0 = (Function0) o1;
                    c.q(false);
                    c.T(-1141767149);
                    boolean idx2 = c.h(fg);
                    Object o2 = c.J();
                    if (idx2 || o2 == l.a) {
                        o2 = new PagesFragmentCallback(fg, 1);
                        c.d0(o2);
                    }
                    Function0 function02 = (Function0) o2;
                    c.q(false);
                    c.T(-1141777319);
                    ComposeView composeView = this.view;
                    boolean idx3 = c.h(composeView);
                    Object o3 = c.J();
                    if (idx3 || o3 == l.a) {
                        o3 = new BundleCallbackDispatcher(11, composeView);
                        c.d0(o3);
                    }
                    Function2 function2 = (Function2) o3;
                    c.q(false);
                    ApplicationResolver.PagesScreen(function0, function02, null, function2, c, 0);
                } else {
                    c.O();
                }
                return Unit.INSTANCE;
            }
            default: {
                p_2 c = (p_2) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !c.y()) {
                    ThemeHost.withTheme(c_2.b(-1108461805, new PagesFragmentContent(this.fragment, this.view, 0), c), c, 6);
                } else {
                    c.O();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
