package app.theme

import androidx.compose.ui.graphics.Color

/** The tint of an icon that is not selected (the bottom bar's tabs), the grey of the unselected tabs. */
val UnselectedIconTint = Color(0xFF757575)
