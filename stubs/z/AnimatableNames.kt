// Stands in for Compose animation-core's names the release build left in package z (caller: app.flow2.setAlpha):
// d_2 is a Float Animatable, f0_2 the AnimationSpec it is animated with, and `c` its animateTo.
package z

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

typealias d_2 = Animatable<Float, AnimationVector1D>

typealias f0_2 = AnimationSpec<Float>

/** Animates to [target] with [spec] (Animatable.animateTo). */
suspend fun d_2.c(target: Float, spec: f0_2) {
    animateTo(target, spec)
}
