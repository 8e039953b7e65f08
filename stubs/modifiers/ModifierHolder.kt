// Stands in for the minified Compose UI name modifiers.ModifierHolder: ComposedModifierKt.materialize, called
// by the sources as a static helper; hands on to androidx.compose.ui.materialize.
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ModifierHolder {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
