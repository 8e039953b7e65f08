package app.assignments

import com.branelor.submit.assignment.AssignmentUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loading one assignment for the assignment screens: [flow] emits a loading state, then the
 * assignment ([State.successData]) or a failed state.
 */
class AssignmentStage(private val repository: AssignmentsRepository, private val assignmentId: String) {

    /** One state of the load: [successData] is the assignment once loaded; [failed] when it could not be. */
    class State(val successData: AssignmentUI?, val loading: Boolean, val failed: Boolean)

    val flow: Flow<State> = flow {
        emit(State(null, loading = true, failed = false))
        val assignment = repository.getAssignment(assignmentId)
        emit(State(assignment, loading = false, failed = assignment == null))
    }
}
