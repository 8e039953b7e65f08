// Stand-ins for Material 3's colour scheme and its composition local (LocalColorScheme, internal to Kotlin callers)
// under the names app.compose.LanguageSettingsContent uses; hand on to Material 3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material3.LocalColorScheme

typealias ColorScheme = androidx.compose.material3.ColorScheme

object ColorSchemeProvider {
    @JvmField val local: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}
