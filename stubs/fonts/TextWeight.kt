// Stand-in for the FontWeight the decompiled "more languages" link is drawn in (app.compose.LanguageSettingsContent),
// under the name it reads it by: Compose's FontWeight.Bold.
package fonts

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    @JvmField val emphasized: FontWeight = FontWeight.Bold
}
