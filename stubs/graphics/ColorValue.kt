// Stands in for Compose's Color (a value class over a packed Long) under the name the app.flow2 and style files use.
package graphics

import androidx.compose.ui.graphics.Color

typealias ColorValue = Color
