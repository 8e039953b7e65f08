// Stands in for Compose's Animatable of an Offset under the name app.flow.FlowCollectorBridge uses (its case 6,
// foundation's magnifier position: animate to a target on another line, else snap to it).
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

typealias AnimatedValue = Animatable<Offset, AnimationVector2D>
