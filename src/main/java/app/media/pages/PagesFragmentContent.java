/*
 * Kind 1 builds the themed wrapper around a kind-0 instance that shares the same fragment and
 * view. Kind 0 remembers three callbacks, each in its own replace group, and passes them to
 * PagesScreen. Each callback is kept across recompositions until the instance it depends on
 * changes.
 */
package app.media.pages;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.auth.countryselector.ApplicationResolver;

import app.forms.callbacks.SliderTouchListener;

import androidx.compose.ui.platform.ComposeView;

import com.branelor.media.pages.ui.PagesFragment;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.AppThemeKt;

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
                Composer c = (Composer) composer;
                // The body is skipped only when the low two bits of changed equal 2, meaning no
                // input changed, and the composer allows skipping. For example, changed 2 with
                // skipping on skips, while changed 3 recomposes.
                if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
                    c.startReplaceGroup(-1141781264);
                    PagesFragment fg = this.fragment;
                    boolean idx = c.changedInstance(fg);
                    Object o1 = c.rememberedValue();
                    // A new callback is made only when the fragment instance changed or nothing
                    // was remembered yet. Otherwise the same lambda object is reused, which keeps
                    // PagesScreen's inputs stable.
                    if (idx || o1 == Composer.Companion.getEmpty()) {
                        o1 = new PagesFragmentCallback(fg, 0);
                        c.updateRememberedValue(o1);
                    }
                    Function0 function0 = (Function0) o1;
                    c.endReplaceGroup();
                    // The second group caches the kind-1 callback, which sets the source to the
                    // top header. Its own group key gives it a remembered slot separate from the
                    // first.
                    c.startReplaceGroup(-1141767149);
                    boolean idx2 = c.changedInstance(fg);
                    Object o2 = c.rememberedValue();
                    if (idx2 || o2 == Composer.Companion.getEmpty()) {
                        o2 = new PagesFragmentCallback(fg, 1);
                        c.updateRememberedValue(o2);
                    }
                    Function0 function02 = (Function0) o2;
                    c.endReplaceGroup();
                    // This group depends on the compose view, not on the fragment, so its listener
                    // is rebuilt only when the view instance changes.
                    c.startReplaceGroup(-1141777319);
                    ComposeView composeView = this.view;
                    boolean idx3 = c.changedInstance(composeView);
                    Object o3 = c.rememberedValue();
                    if (idx3 || o3 == Composer.Companion.getEmpty()) {
                        o3 = new SliderTouchListener(11, composeView);
                        c.updateRememberedValue(o3);
                    }
                    Function2 function2 = (Function2) o3;
                    c.endReplaceGroup();
                    // Passes null for the third argument and 0 as the changed flags.
                    ApplicationResolver.PagesScreen(function0, function02, null, function2, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
                    // rememberComposableLambda keeps one lambda instance for this call site across
                    // recompositions, and the kind-0 content is rendered inside AppTheme.
                    AppThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1108461805, true, new PagesFragmentContent(this.fragment, this.view, 0), c, 54), c, 6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
