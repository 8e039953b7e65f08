package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The defaults of the app's tab row (TabComposables): the height of a tab, the row's start padding (Material's
// scrollable tab row value) and the content colours of the selected tab (the app's primary colour, colorPrimary)
// and of the others (grey50).
val DefaultTabHeight: Dp = TabHeight.dp
val TabRowEdgePadding: Dp = 52.dp
val SelectedTabColor = Color(0xFF5B2C83)
val UnselectedTabColor = Color(0xFF757575)

/** What the tab row keeps per tab: the tab's measured [width] in pixels (0 until measured). */
data class TabState(val width: Int)
