// Stands in for material-ripple's state layer (StateLayer, private to its file) as the merged collectors of
// app.flow.FlowCollectorBridge (cases 8, 9) use it: built from the ripple alpha and the bounded flag, each
// hover/focus/drag interaction handed on to the library's StateLayer (same package, so it can be reached).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package androidx.compose.material.ripple

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope

class HighlightLayer(rippleAlpha: () -> RippleAlpha, bounded: Boolean) {
    private val layer = StateLayer(bounded, rippleAlpha)

    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) = layer.handleInteraction(interaction, scope)
}
