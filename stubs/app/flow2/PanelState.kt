// Stands in for Material's modal drawer state and its drag state's members under the names app.flow2.TimestampLambda
// (the release build's merge of the drawer's offset lambda and its positional threshold) uses: PanelState is
// DrawerState (as ActionOwner), swipeState.s() its drag offset, converterOf its density (internal to the library),
// PanelDefaults.threshold the drawer's positional threshold (56 dp, private to the library), N a Dp to pixels.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.flow2

import androidx.compose.material.DrawerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

typealias PanelState = DrawerState

/** The drawer's anchored-drag state as the offset lambda reads it. */
class PanelSwipeState(private val state: DrawerState) {
    /** The drag offset (AnchoredDraggableState.requireOffset). */
    fun s(): Float = state.requireOffset()
}

val DrawerState.swipeState: PanelSwipeState get() = PanelSwipeState(this)

/** The density the drawer was laid out with (the library sets it before the drawer can be dragged). */
fun DrawerState.Companion.converterOf(state: DrawerState): Density =
    requireNotNull(state.density) { "The density on DrawerState ($state) was not set." }

object PanelDefaults {
    /** Material's DrawerPositionalThreshold, as a packed Dp. */
    val threshold: Float = 56.dp.value
}

/** [dp] (a packed Dp) in pixels. */
fun Density.N(dp: Float): Float = Dp(dp).toPx()
