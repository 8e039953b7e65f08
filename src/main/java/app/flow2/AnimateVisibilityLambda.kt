/*
 * Fades the alpha to 1 when showFab is true and to 0 otherwise, using the given spec. onDone runs
 * only after animateTo returns normally.
 */
package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun animateVisibility(
    alphaAnim: Animatable<Float, AnimationVector1D>,
    showFab: Boolean,
    springSpec: AnimationSpec<Float>,
    onDone: () -> Unit,
) {
    val target = if (showFab) 1f else 0f
    alphaAnim.animateTo(
        targetValue = target,
        animationSpec = springSpec,
    )
    onDone()
}
