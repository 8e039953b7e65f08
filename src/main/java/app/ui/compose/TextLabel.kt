package app.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** Shows the given string as text. */
val TextLabel: @Composable (String) -> Unit = { Text(it) }
