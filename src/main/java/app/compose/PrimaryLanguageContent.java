package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.flow2.TextComposables;
import app.flow2.TypographyProvider;
import app.flow2.TypographyStyle;
import com.branelor.chippewahillsmi.R;
import style.StyleSpec;
import androidx.compose.ui.res.StringResources_androidKt;

public final class PrimaryLanguageContent implements Function2 {

    public static final PrimaryLanguageContent INSTANCE = new PrimaryLanguageContent();

    @Override
    public final Object invoke(Object comp, Object count) {
        Composer composer = (Composer) comp;
        if ((((Number) count).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComposables.text(StringResources_androidKt.stringResource(R.string
                            .primary_language_in_rooms,
                    composer, 0), null, 0L, 0L, null, 0L, new StyleSpec(3), 0L, 0, false, 0,
                    0, null, ((TypographyStyle) composer
                            .consume(TypographyProvider
                                    .LocalTypography)).textStyle, composer, 0, 0,
                    65022);

        }

        return Unit.INSTANCE;
    }
}
