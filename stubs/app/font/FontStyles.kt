// Stands in for Compose's FontStyle equality on its raw value (FontStyle.equals-impl0, a value-class helper) as
// the release build called it: two font style values match when their FontStyles are equal.
package app.font

import androidx.compose.ui.text.font.FontStyle

object FontStyles {
    @JvmStatic
    fun matches(first: Int, second: Int): Boolean = FontStyle(first) == FontStyle(second)
}
