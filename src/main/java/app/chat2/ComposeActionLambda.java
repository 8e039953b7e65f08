/*
 * Composable body for several action buttons, where b chooses the button and a holds its click
 * callback. Each call first honours the Compose skip check. Otherwise it wraps the callback in an
 * ActionRunner that is cached in the composition and passes it to ActionButtons. Variant 1 nests a
 * variant-0 instance with the same callback as remembered composable content, so one callback
 * drives both.
 */
package app.chat2;

import app.ui.buttons.ActionButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final Function0 a;
    /**
     * Variant selector: 0, 1, 2 and 3 pick a case below, and any other value falls to the default
     * branch.
     */
    public final int b;

    public ComposeActionLambda(Function0 function0, int i) {
        this.b = i;
        this.a = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bits 0 and 1 of the changed mask equal 2 when no argument changed; with getSkipping
        // true, the previous output is reused and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = this.b;
            Function0 function0 = this.a;
            switch (i) {
                case 0:
                    // The colour is read from the current LocalColors, so the button is redrawn
                    // with a new value when that composition local changes.
                    long f = P.Q.f(composer.consume(androidx.compose.material.ColorsKt.getLocalColors()));
                    composer.startReplaceGroup(-99718211);
                    // The ActionRunner is rebuilt only when the callback instance changes or
                    // nothing has been remembered yet, so the button keeps the same click target
                    // across recompositions.
                    boolean f4 = composer.changed(function0);
                    Object J2 = composer.rememberedValue();
                    if (f4 || J2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        J2 = new ActionRunner(function0, 3);
                        composer.updateRememberedValue(J2);
                    }
                    composer.endReplaceGroup();
                    // Only this branch passes a computed colour and 22 as the last argument; case
                    // 3 and the default pass 0L and 30.
                    ActionButtons.tintedActionButton((Function0) J2, null, false, f, null, composer, 0, 22);
                    break;
                case 1:
                    // A variant-0 ComposeActionLambda with the same callback is wrapped as
                    // remembered composable content under key 1715772993 and passed alongside
                    // newMessageLabelLambda.
                    P.B_2.d(0.0f, 1573302, 40, P.Q.g(composer.consume(androidx.compose.material.ColorsKt.getLocalColors())), 0L, composer, ComposableSingletons.newMessageLabelLambda, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1715772993, true, new ComposeActionLambda(this.a, 0), composer, 54), null, androidx.compose.foundation.layout.b_2.j(androidx.compose.ui.Modifier.Companion, 0.0f, 24, 0.0f, 16, 5));
                    break;
                case 2:
                    // Each branch has its own group key and ActionRunner code (3, 4, 7 or 10), so
                    // the remembered slots of different branches stay separate.
                    composer.startReplaceGroup(633887564);
                    boolean f5 = composer.changed(function0);
                    Object J8 = composer.rememberedValue();
                    if (f5 || J8 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        J8 = new ActionRunner(function0, 4);
                        composer.updateRememberedValue(J8);
                    }
                    composer.endReplaceGroup();
                    // The plain actionButton gets no colour argument, unlike the tinted branches.
                    ActionButtons.actionButton((Function0) J8, null, false, null, composer, 0);
                    break;
                case 3:
                    composer.startReplaceGroup(1339446978);
                    boolean f8 = composer.changed(function0);
                    Object J9 = composer.rememberedValue();
                    if (f8 || J9 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        J9 = new ActionRunner(function0, 7);
                        composer.updateRememberedValue(J9);
                    }
                    composer.endReplaceGroup();
                    ActionButtons.tintedActionButton((Function0) J9, null, false, 0L, null, composer, 0, 30);
                    break;
                // Reached for a b below 0 or above 3. It differs from case 3 only in its group key
                // and ActionRunner code 10.
                default:
                    composer.startReplaceGroup(-1766133192);
                    boolean f9 = composer.changed(function0);
                    Object J10 = composer.rememberedValue();
                    if (f9 || J10 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        J10 = new ActionRunner(function0, 10);
                        composer.updateRememberedValue(J10);
                    }
                    composer.endReplaceGroup();
                    ActionButtons.tintedActionButton((Function0) J10, null, false, 0L, null, composer, 0, 30);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
