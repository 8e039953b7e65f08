package theme

import androidx.compose.ui.graphics.Color

/** The colour of a text whose action can't be used now (the participant selector's "clear selection" with nothing chosen). */
val DisabledTextColor = Color(0x61000000)
