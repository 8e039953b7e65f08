// Stand-ins for Compose UI's interop focus group (androidx.compose.ui.viewinterop, FocusGroupNode.android.kt) under
// the short names the release build gave them (caller: app.pririlor.FunctionRefHandler kinds 16 and 17): n_2 the
// focus group node of an embedded View (the real class is private to Compose; O is its focused child), j_2 the
// file's helpers: e the node's embedded View, d the focused rectangle in the embedded View's coordinates, c whether
// a View lies inside another. They hand on to the real Compose node and View APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package f1

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.node.requireLayoutNode

/** The focus group node of an embedded View, with the child that had the focus ([O]). */
abstract class n_2 : Modifier.Node() {
    @JvmField var O: View? = null
}

object j_2 {
    /** The embedded View of [node]'s layout node. */
    @OptIn(InternalComposeUiApi::class)
    @JvmStatic
    fun e(node: Modifier.Node): View =
        checkNotNull(node.node.requireLayoutNode().getInteropView()) { "Could not fetch interop view" }

    /** The focused rectangle of [focusOwner] (in [hostView]) in [embeddedView]'s coordinates; null when nothing is focused. */
    @JvmStatic
    fun d(focusOwner: FocusOwner, hostView: View, embeddedView: View): Rect? {
        val hostViewOffset = IntArray(2)
        val embeddedViewOffset = IntArray(2)
        hostView.getLocationOnScreen(hostViewOffset)
        embeddedView.getLocationOnScreen(embeddedViewOffset)
        val focusedRect = focusOwner.getFocusRect() ?: return null
        return Rect(
            focusedRect.left.toInt() + hostViewOffset[0] - embeddedViewOffset[0],
            focusedRect.top.toInt() + hostViewOffset[1] - embeddedViewOffset[1],
            focusedRect.right.toInt() + hostViewOffset[0] - embeddedViewOffset[0],
            focusedRect.bottom.toInt() + hostViewOffset[1] - embeddedViewOffset[1],
        )
    }

    /** Whether [other] lies inside [view] (one of its parents is [view]'s parent). */
    @JvmStatic
    fun c(view: View, other: View): Boolean {
        var viewParent = other.parent
        while (viewParent != null) {
            if (viewParent === view.parent) return true
            viewParent = viewParent.parent
        }
        return false
    }
}
