// Stand-in for Compose UI's node helpers (androidx.compose.ui.node, DelegatableNode.kt) under the short name the
// release build gave them (caller: app.pririlor.FunctionRefHandler kinds 16 and 17): g is requireOwner, the Owner
// (the AndroidComposeView) a node is attached to. Hands on to the real function (internal in Compose).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package G0

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireOwner

object n_2 {
    @JvmStatic
    fun g(node: DelegatableNode): Owner = node.requireOwner()
}
