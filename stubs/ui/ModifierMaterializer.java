// Stand-in for Compose UI's materializeModifier (ComposedModifierKt) under the name app.compose.LanguageSettingsContent
// calls it: the modifier with its composed elements resolved in the composer; hands on to Compose UI.
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
