package app.flow2

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The background colours of a page shown in the app's Compose screens, in the dark and in the light theme. */
class PageColors(val darkColor: Color, val lightColor: Color)

/** The page colours in effect (PageContent draws a page on the colour of the current theme). */
val LocalTypography = staticCompositionLocalOf { PageColors(darkColor = Color(0xFF121212), lightColor = Color.White) }
