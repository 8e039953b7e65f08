/*
 * Emits one reload request on the view model's refresh flow when run.
 */
package app.submit.assignment

import app.submit.assignment.ReloadRequest as RefreshRequest

class RefreshSignalCoroutine(private val owner: SubmitAssignmentViewModel) {

    suspend fun execute() {
        owner.refreshFlow.emit(RefreshRequest)
    }
}
