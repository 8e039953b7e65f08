// Stands in for Compose UI's internal accessibility delegate (AndroidComposeViewAccessibilityDelegateCompat),
// its scroll-observation scope and semantics node entries, as the merged lambda class
// app.callbacks.MultiCaseLambda reads them (case 13: a scroll event after a node's scroll range moved).
// Compose keeps the real ones internal; no app code builds this case. Plain holders of the members read.
package platform

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/** A scroll axis range: its current value read through provider. */
class ScrollRange(@JvmField val provider: () -> Float)

class FlagRemovalEvent(
    @JvmField val messageIndex: Int,
    @JvmField val startThumb: ScrollRange?,
    @JvmField val endThumb: ScrollRange?,
) {
    @JvmField var lastStartOffset: Float? = null
    @JvmField var lastEndOffset: Float? = null
}

class SemanticsNode(@JvmField val id: Int, @JvmField val treeNode: Any?)

class SemanticsNodeEntry(@JvmField val node: SemanticsNode?, @JvmField val adjustedBounds: Rect)

/** The accessibility node the delegate handed out for the focused virtual view. */
class FocusedNodeInfo(private val info: AccessibilityNodeInfo) {
    fun setBounds(bounds: Rect) = info.setBoundsInScreen(bounds)
}

abstract class AccessibilityHelper(@JvmField val view: View) {
    @JvmField var focusedVirtualViewId: Int = Int.MIN_VALUE
    @JvmField var focusedNodeInfo: FocusedNodeInfo? = null
    @JvmField val pendingHorizontalRanges: MutableMap<Int, ScrollRange> = HashMap()
    @JvmField val pendingVerticalRanges: MutableMap<Int, ScrollRange> = HashMap()

    /** The semantics id of the view's root node is View.NO_ID to accessibility services. */
    fun toVirtualViewId(id: Int): Int = if (id == rootId()) View.NO_ID else id

    fun boundsOf(entry: SemanticsNodeEntry): Rect = Rect(entry.adjustedBounds)

    abstract fun rootId(): Int

    abstract fun currentNodes(): Map<Int, SemanticsNodeEntry>

    abstract fun notifySubtreeChanged(node: Any)
}
