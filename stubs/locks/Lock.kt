// Stands in for kotlinx.coroutines' Mutex under the name app.flow.FlowCollectorBridge (case 1) uses.
package locks

typealias Lock = kotlinx.coroutines.sync.Mutex
