/*
 * Kind 0 builds a new default MediaPagesState on every composition. Its four callbacks are
 * remembered with no dependency, so each is created once for its call site and then reused. Any
 * other kind shows one centered line of text. INSTANCE holds the kind-0 variant and is what
 * ComposableSingletons wraps.
 */
package app.media.pages;

import kotlin.Unit;

import P.q2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.attachments.DispatchingFunction2;

import app.auth.countryselector.ApplicationResolver;

import app.chat.mapper.MappingFunction;

import app.ui.compose.DefaultNoFilterCallback;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.branelor.chippewahillsmi.R;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable lambdas of the pages screen: kind 0 shows the pages content with
 * placeholder state and callbacks, any other kind shows the "no pages available" text.
 */
public final class PagesScreenLambda implements Function2 {
    /**
     * Shared kind-0 instance. The class holds no state besides kind, so one instance serves every
     * caller.
     */
    public static final PagesScreenLambda INSTANCE = new PagesScreenLambda(0);
    public final int kind;

    public PagesScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                // Skips only when the low two bits of changed are 2, meaning no input changed, and
                // the composer permits skipping.
                if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
                    // The state is not remembered, so each recomposition passes a fresh default
                    // state, not one held from earlier.
                    MediaPagesState state = new MediaPagesState();
                    c.startReplaceGroup(-598460862);
                    Object o1 = c.rememberedValue();
                    // There is no dependency check here, so the callback is made on first
                    // composition and returned unchanged afterward.
                    if (o1 == Composer.Companion.getEmpty()) {
                        o1 = new MappingFunction(26);
                        c.updateRememberedValue(o1);
                    }
                    Function1 callback = (Function1) o1;
                    c.endReplaceGroup();
                    c.startReplaceGroup(-598459541);
                    Object o2 = c.rememberedValue();
                    if (o2 == Composer.Companion.getEmpty()) {
                        o2 = new DispatchingFunction2(10);
                        c.updateRememberedValue(o2);
                    }
                    Function2 function2 = (Function2) o2;
                    c.endReplaceGroup();
                    c.startReplaceGroup(-598457726);
                    Object o3 = c.rememberedValue();
                    if (o3 == Composer.Companion.getEmpty()) {
                        // The last two callback slots each remember their own
                        // DefaultNoFilterCallback(0) object, so they are two distinct instances.
                        o3 = new DefaultNoFilterCallback(0);
                        c.updateRememberedValue(o3);
                    }
                    Function0 function0 = (Function0) o3;
                    c.endReplaceGroup();
                    c.startReplaceGroup(-598456254);
                    Object o4 = c.rememberedValue();
                    if (o4 == Composer.Companion.getEmpty()) {
                        o4 = new DefaultNoFilterCallback(0);
                        c.updateRememberedValue(o4);
                    }
                    Function0 function02 = (Function0) o4;
                    c.endReplaceGroup();
                    ApplicationResolver.PagesContent(state, callback, function2, function0, function02, c, 28080);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
                    // Centers horizontally by wrapping the center alignment in a
                    // HorizontalAlignElement modifier.
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                    HorizontalAlignElement horizontalAlignElement = new HorizontalAlignElement(horizontalAlignment);
                    // Passes the no_pages_available string and the centering element to q2_2.b,
                    // with the other arguments left at zero, null or false.
                    q2_2.b(StringResources_androidKt.stringResource(R.string.no_pages_available, c, 0), horizontalAlignElement, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131068);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
