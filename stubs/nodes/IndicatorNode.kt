// Stands in for Compose UI's DelegatableNode (the node an IndicationNodeFactory creates) under the name
// app.flow2.IndicatorSpec uses.
package nodes

import androidx.compose.ui.node.DelegatableNode

typealias IndicatorNode = DelegatableNode
