/*
 * A stateless composable body, shared through one INSTANCE, that calls StringUtils.icon with the
 * ic_settings drawable. It also passes a Modifier built from Modifier.Companion and 32, and a
 * value derived from the current LocalColors.
 */
package app.media.menu;


import com.branelor.chippewahillsmi.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsIconComposable implements Function2 {
    public static final SettingsIconComposable INSTANCE = new SettingsIconComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reached on first composition or whenever skipping is not allowed; the composer and
            // the ints 48 and 4 go to icon as its trailing arguments.
            app.util.StringUtils.icon(R.drawable.ic_settings, androidx.compose.foundation.layout.c_2.f(androidx.compose.ui.Modifier.Companion, 32), P.Q.d(composer.consume(androidx.compose.material.ColorsKt.getLocalColors())), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
