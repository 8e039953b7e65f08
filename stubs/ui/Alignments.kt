// Stand-in for Compose UI's default alignments under the names app.compose.LanguageSettingsContent reads them by:
// a Column's horizontal one (Alignment.Start) and a Row's vertical one (Alignment.Top).
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
}
