// Stands in for WorkManager's WorkSpec under the name app.flow.FlowCollectorBridge (case 14) uses.
package repos

typealias TaskSpec = androidx.work.impl.model.WorkSpec
