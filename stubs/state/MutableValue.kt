// Stands in for Compose's MutableState under the name app.flow.FlowCollectorBridge uses (its case 0 is
// foundation's collectIsDraggedAsState collector, merged into that class by the release build).
package state

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
