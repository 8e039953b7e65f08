// Stands in for material-ripple's state layer under the name app.flow.FlowCollectorBridge uses (see
// androidx/compose/material/ripple/HighlightLayer.kt).
package support

typealias HighlightLayer = androidx.compose.material.ripple.HighlightLayer
