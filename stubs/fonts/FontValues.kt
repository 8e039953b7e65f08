// Stand in for Compose's FontStyle and FontWeight helpers as R8 left them in
// app.memory.ApplicationComponent: same() compares two font styles, BOLD is FontWeight.Bold.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontStyleValue {
    @JvmStatic
    fun same(first: Int, second: Int): Boolean = first == second
}

object FontWeightValue {
    @JvmField
    val BOLD: FontWeight = FontWeight.Bold
}
