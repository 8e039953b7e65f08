/*
 * Shows a page in the browser UI on a surface whose color follows the dark-mode flag, reading both
 * colors from LocalTypography.
 */
package app.media.pages

import androidx.compose.runtime.Composable
import app.flow2.LocalTypography
import androidx.compose.material3.Surface
import app.pages.model.PageItem
import webbrowser.BrowserUi

val PageContent: @Composable (Boolean, PageItem) -> Unit = { isDarkMode, page ->
    val color = if (isDarkMode) {
        LocalTypography.current.darkColor
    } else {
        LocalTypography.current.lightColor
    }

    Surface(color = color) {
        BrowserUi(page)
    }
}
