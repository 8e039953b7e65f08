// Stands in for material-ripple's Android ripple state (AndroidRippleIndicationInstance, RippleNode, whose fields
// are private; RippleContainer and RippleHostView, internal) under the names app.flow.FlowCollectorBridge uses:
// its cases 8 and 9 are the interaction collectors of those classes, merged into the app's class by the release
// build. The ripples are drawn by the library's own RippleContainer / RippleHostView / StateLayer (through
// HighlightLayer), which these hand on to.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")
package ripple

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.HighlightLayer
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostAccess
import androidx.compose.material.ripple.RippleHostKey
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/** The ripple container of a view group: the one already attached, else a new one added to it. */
object RippleContainers {
    fun create(view: ViewGroup): RippleContainerView {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is RippleContainer) return RippleContainerView(child)
        }
        return RippleContainerView(RippleContainer(view.context).also { view.addView(it) })
    }
}

/** A RippleContainer: the host view it gives each ripple instance. */
class RippleContainerView(val view: ViewGroup) {
    fun getRippleHostView(instance: AndroidRippleInstance): RippleHost =
        RippleHost(RippleHostAccess.hostView(view, instance))
}

/** A RippleHostView: the press ripple it draws. */
class RippleHost(val view: View) {
    fun addRipple(
        interaction: PressInteraction.Press,
        bounded: Boolean,
        size: Size,
        radius: Int,
        color: Color,
        alpha: Float,
        onInvalidateRipple: () -> Unit,
    ) = (view as RippleHostView).addRipple(interaction, bounded, size, radius, color, alpha, onInvalidateRipple)

    fun removeRipple() = (view as RippleHostView).removeRipple()
}

/** An Android ripple instance's state, as AndroidRippleIndicationInstance keeps it. */
class AndroidRippleInstance(
    val bounded: Boolean,
    val color: State<Color>,
    val rippleAlpha: State<RippleAlpha>,
    val view: ViewGroup,
    val onInvalidateRipple: () -> Unit,
) : RippleHostKey {
    var rippleContainer: RippleContainerView? = null
    val rippleHostView: MutableState<RippleHost?> = mutableStateOf(null)
    var rippleSize: Size = Size.Zero
    var rippleRadius: Int = -1
    val stateLayer = HighlightLayer({ rippleAlpha.value }, bounded)

    override fun onResetRippleHostView() {
        rippleHostView.value = null
    }
}

/** A ripple node's state, as RippleNode keeps it: presses wait in [pendingInteractions] until it has a size. */
abstract class RippleNode(val bounded: Boolean, val rippleAlpha: () -> RippleAlpha) : Modifier.Node(), DrawModifierNode {
    var hasValidSize = false
    val pendingInteractions = mutableListOf<PressInteraction>()
    var stateLayer: HighlightLayer? = null

    abstract fun handlePress(interaction: PressInteraction)

    override fun ContentDrawScope.draw() = drawContent()
}
