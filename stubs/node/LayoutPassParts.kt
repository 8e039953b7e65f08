// Stands in for Compose UI's internal layout-node classes (LayoutNodeLayoutDelegate and its measure pass,
// the owner lookup, a modifier node with its coordinates) that the merged lambda class
// app.callbacks.MultiCaseLambda reaches in its library cases 7, 8 and 10. R8 left them under names the
// sources import; Compose keeps the real ones internal. No app code builds these cases: plain holders of the
// members read, the placement handed on to the placeable.
package node

import layout.PlaceScope

/** A placeable of the layout tree: the coordinator that places its node at a packed position. */
open class NodePlaceable {
    @JvmField var layoutNode: NodePlaceable? = null
    @JvmField var placementScope: PlaceScope = PlaceScope()
    @JvmField var realOffset: Long = 0L
    @JvmField var position: Long = 0L
    @JvmField var zIndex: Float = 0f
    @JvmField var layerBlock: Any? = null

    fun placeAt(position: Long, zIndex: Float, layerBlock: Any?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}

class NodeOwner(@JvmField val placementScope: PlaceScope = PlaceScope())

class NodeLayoutDelegate(private val outer: NodePlaceable, @JvmField val owner: NodeOwner) {
    fun coordinator(): NodePlaceable = outer
}

/** The values of the last placement a measure pass placed its node with. */
class MeasurePass(@JvmField val layerBlock: Any?, @JvmField val lastPosition: Long, @JvmField val lastZIndex: Float)

/** requireOwner(): the owner that a node without a parent coordinator places through. */
object ButtonState {
    @JvmStatic
    fun of(owner: NodeOwner): NodeOwner = owner
}

class LayoutNode

class SubSlotCoordinates(@JvmField val node: LayoutNode)

class CoordinatedSlot(private val onPlaced: ((SubSlotCoordinates) -> Unit)?) {
    fun callback(): ((SubSlotCoordinates) -> Unit)? = onPlaced
}

class MutableCoordinatedSlot(@JvmField val slot: CoordinatedSlot)

class DelegateNode(@JvmField val isAttached: Boolean)

/** A modifier node that reports its bounds from its size while attached. */
class LoginViewModel(private val node: DelegateNode, @JvmField val size: Long) {
    fun delegateNode(): DelegateNode = node
}
