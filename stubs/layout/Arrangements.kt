// Stand-in for Compose foundation's default arrangements under the names app.compose.LanguageSettingsContent reads
// them by: a Column's (Arrangement.Top) and a Row's (Arrangement.Start).
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
}
