// Stands in for WorkManager's OnConstraintsStateChangedListener and ConstraintsState under the names
// app.flow.FlowCollectorBridge (case 14, WorkConstraintsTracker's listen collector) uses.
package constraints

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec

typealias ConstraintListener = OnConstraintsStateChangedListener
typealias ConstraintState = ConstraintsState

fun OnConstraintsStateChangedListener.onStateChanged(spec: WorkSpec, state: ConstraintsState) =
    onConstraintsStateChanged(spec, state)
