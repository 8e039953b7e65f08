// Stands in for the minified Compose UI name uinodes.NodeSetters: the node factory and setters of
// androidx.compose.ui.node.ComposeUiNode's companion (Constructor, SetMeasurePolicy, SetResolvedCompositionLocals,
// SetCompositeKeyHash, SetModifier), under the names the sources read them by. Hands on to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
package uinodes

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object NodeSetters {
    @JvmStatic
    val nodeFactory: () -> ComposeUiNode
        get() = ComposeUiNode.Constructor

    @JvmStatic
    val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit
        get() = ComposeUiNode.SetMeasurePolicy

    @JvmStatic
    val setLocalMap: ComposeUiNode.(CompositionLocalMap) -> Unit
        get() = ComposeUiNode.SetResolvedCompositionLocals

    @JvmStatic
    val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit
        get() = ComposeUiNode.SetCompositeKeyHash

    @JvmStatic
    val setModifier: ComposeUiNode.(Modifier) -> Unit
        get() = ComposeUiNode.SetModifier
}
