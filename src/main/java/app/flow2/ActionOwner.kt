@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import androidx.compose.material.DrawerState

/**
 * The modal drawer's state under the short name its helpers use (as app.main.StateInitializer opens it); the
 * drawer's open fraction (ScrollProgressLambda) is read from its drag offset ([dragState]).
 */
typealias ActionOwner = DrawerState

/** The drawer's drag position (its offset, from the closed position to 0 when open). */
class DrawerDragState(private val state: DrawerState) {
    fun requireOffset(): Float = state.requireOffset()
}

val DrawerState.dragState: DrawerDragState get() = DrawerDragState(this)

/** The drawer closed again (StateRefresher: the scrim or an item was tapped; StateInitializer opens it). */
suspend fun DrawerState.refresh() = close()
