// Stands in for Compose Material's private snackbar cross-fade state (androidx.compose.material
// FadeInFadeOutState and FadeInFadeOutAnimationItem, file-private in SnackbarHost.kt, so not callable from
// here): the snackbar shown now, the items being faded in or out, and the recompose scope that redraws them.
package messages

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScope

class ItemTransitionState {
    var current: Any? = Any()
    var items: MutableList<TransitionItem> = mutableListOf()
    var scope: RecomposeScope? = null
}

/** One snackbar [key] with the animation ([transition]) that wraps its content. */
data class TransitionItem(
    val key: SnackbarData,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit,
)
