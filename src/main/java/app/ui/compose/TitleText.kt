package app.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Shows the title as text; the boolean argument is not used. */
val TitleText: @Composable (Boolean, String) -> Unit = { _, title -> Text(title) }
