// Stand in for Compose's FontStyle and FontWeight helpers as R8 left them in
// app.memory.ApplicationComponent: same() compares two font styles, BOLD is FontWeight.Bold.
// (Package fontvalues, not the release build's 'fonts': a fonts/ folder of classes would hide the font files
// Robolectric's native graphics looks up under that name on the classpath.)
package fontvalues

import androidx.compose.ui.text.font.FontWeight

object FontStyleValue {
    @JvmStatic
    fun same(first: Int, second: Int): Boolean = first == second
}

object FontWeightValue {
    @JvmField
    val BOLD: FontWeight = FontWeight.Bold
}
