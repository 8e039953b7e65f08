package app.submit.assignment

class RefreshSignalCoroutine(private val owner: SubmitAssignmentViewModel) {

    suspend fun execute() {
        owner.refreshFlow.emit(RefreshRequest)
    }
}
