// Stands in for Compose's Color (a value class over a packed Long) under the name app.flow.FlowCollectorBridge
// uses; `packed` is the colour as the ripple host takes it.
package graphics

import androidx.compose.ui.graphics.Color

typealias ColorValue = Color

val Color.packed: Color get() = this
