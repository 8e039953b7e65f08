package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The button icon in front of a title (TitleSubtitleSection: it opens the menu), drawn in [tint]. */
@Composable
fun TitlePrimary(modifier: Modifier, tint: Color) {
    Icon(imageVector = Icons.Default.Menu, contentDescription = null, modifier = modifier, tint = tint)
}

/** The chevron after a subtitle that opens a picker (TitleSubtitleSection). */
@Composable
fun ChevronIcon(modifier: Modifier = Modifier) {
    Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null, modifier = modifier, tint = MaterialTheme.colorScheme.onSurface)
}
