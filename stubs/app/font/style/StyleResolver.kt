// Stands in for Compose's getAndroidTypefaceStyle (androidx.compose.ui.text.font.AndroidFontUtils_androidKt) as the
// release build called it with the font style's raw value; hands on to Compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.font.style

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.getAndroidTypefaceStyle

object StyleResolver {
    @JvmStatic
    fun toTypefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int = getAndroidTypefaceStyle(fontWeight, FontStyle(fontStyle))
}
