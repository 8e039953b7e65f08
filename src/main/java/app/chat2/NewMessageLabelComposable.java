/*
 * Stateless composable body, shared through INSTANCE. It draws the new_message string in the
 * theme's h5 text style, with a colour derived from the local colours.
 */
package app.chat2;

import com.branelor.chippewahillsmi.R;

public final class NewMessageLabelComposable implements kotlin.jvm.functions.Function2 {
    public static final NewMessageLabelComposable INSTANCE = new NewMessageLabelComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low bits equal to 2 mean the inputs are unchanged, so a skipping composer keeps the
        // previous output. Any other value draws the label.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String newMessageLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_message, composer, 0);
            androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material.Typography) composer.consume(androidx.compose.material.TypographyKt.getLocalTypography())).getH5();
            P.q2_2.b(newMessageLabel, null, P.Q.e(composer.consume(androidx.compose.material.ColorsKt.getLocalColors())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        }
        return kotlin.Unit.INSTANCE;
    }
}
