/*
 * Composable body that shows the primary-language-in-rooms string as text in the theme's body1
 * typography, or skips its group when Compose reports nothing to redraw.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import P.q2_2;
import P.s2_2;
import androidx.compose.material.Typography;
import com.branelor.chippewahillsmi.R;
import style.StyleSpec;
import androidx.compose.ui.res.StringResources_androidKt;

public final class PrimaryLanguageContent implements Function2 {

    public static final PrimaryLanguageContent INSTANCE = new PrimaryLanguageContent();

    @Override
    public final Object invoke(Object comp, Object count) {
        Composer composer = (Composer) comp;
        // Skips only when the low two bits of the changed flags equal 2 and the composer is
        // skipping; for example flags 6 give 6 & 3 = 2, while flags 1 give 1.
        if ((((Number) count).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is resolved through the composer, and the typography is read from the
            // LocalTypography composition local, so both follow the current resources and theme.
            q2_2.text(StringResources_androidKt.stringResource(R.string
                            .primary_language_in_rooms,
                    composer, 0), null, 0L, 0L, null, 0L, new StyleSpec(3), 0L, 0, false, 0,
                    0, null, ((Typography) composer
                            .consume(s2_2
                                    .LocalTypography)).getBody1(), composer, 0, 0,
                    65022);

        }

        return Unit.INSTANCE;
    }
}
