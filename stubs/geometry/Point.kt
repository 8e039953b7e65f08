// Stands in for Compose's geometry Offset under the name app.flow.FlowCollectorBridge uses (case 6).
package geometry

typealias Point = androidx.compose.ui.geometry.Offset
