// Stands in for foundation's magnifier animation step (launch { animatable.animateTo(target, spring) }) under
// the name app.flow.FlowCollectorBridge (case 6) uses; hands on to Animatable.animateTo.
package motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class AnimateToLambda(
    private val animatable: Animatable<Offset, AnimationVector2D>,
    private val target: Offset,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(target, spring(stiffness = 1500f, visibilityThreshold = Offset(0.01f, 0.01f)))
    }
}
