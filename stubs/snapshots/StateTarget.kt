// Stands in for Compose's SnapshotStateList of interactions under the name the release build left it: the list of
// current interactions an interaction collector (app.flow2.dispatchCoroutine, StaffUiEventCollector kind 6) keeps.
package snapshots

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.snapshots.SnapshotStateList

typealias StateTarget = SnapshotStateList<Interaction>
