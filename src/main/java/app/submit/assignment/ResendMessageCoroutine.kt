package app.submit.assignment

import app.chat.SendError
import app.chat.SendSuccess
import app.chat.ThreadSuccess
import app.chat.dto.Association
import app.chat.dto.ResourceType
import app.chat.model2.ClassesUiState

/**
 * A question about an assignment when there is no chat thread with its teacher yet: opens the thread
 * (the create-thread use case) and sends [message] in it, tied to the assignment. Leaves the screen
 * once sent; shows the error otherwise.
 */
class ResendMessageCoroutine(private val viewModel: SubmitAssignmentViewModel, private val message: String) {

    suspend fun execute() {
        val assignment = viewModel.assignment.value
        val teacherId = assignment?.teacher?.userId.orEmpty()
        val created = viewModel.createChatThreadUseCase.loadThread(assignment?.title.orEmpty(), listOf(teacherId))
        if (created !is ThreadSuccess) {
            viewModel.showLoading()
            return
        }
        val sent = viewModel.sendMessageUseCase.syncThread(
            created.data.id,
            message,
            association = Association(assignment?.id.orEmpty(), message, ResourceType.RESOURCE_TYPE_ASSIGNMENT),
            z = true
        )
        when (sent) {
            SendSuccess -> viewModel.navigationView.postValue(ClassesUiState(true, false))
            is SendError -> viewModel.showLoading()
            else -> viewModel.showLoading()
        }
    }
}
