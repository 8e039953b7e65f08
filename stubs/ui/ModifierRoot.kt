// Stand-in for Compose UI's empty Modifier (Modifier.Companion) under the name app.compose.LanguageSettingsContent uses.
package ui

import androidx.compose.ui.Modifier

object ModifierRoot {
    @JvmField val INSTANCE: Modifier = Modifier
}
