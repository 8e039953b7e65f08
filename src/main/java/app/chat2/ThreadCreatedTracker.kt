/*
 * Runs the post-creation flow for a chat thread against shared view model state. It reads the
 * selected recipients and class info, then calls the create use case; a failure only triggers a
 * refresh. On success it marks creation in progress, disables sending, loads the thread and marks
 * it read, and sends two analytics events. It then waits before selecting the thread.
 */
package app.chat2

import analytics.AmplitudeProvider
import analytics.DataDogProvider
import analytics2.AmplitudeParams
import analytics2.DataDogParams
import app.chat.ThreadSuccess
import com.branelor.chat.ui.models.RecipientUI
import kotlinx.coroutines.delay

/** Creates a thread for the selected recipients, reports it to analytics and then selects [threadId]. */
class ThreadCreatedTracker(
    private val viewModel: ChatThreadViewModel,
    private val threadId: String
) {
    suspend fun track() {
        val userIds = viewModel.selectedRecipients.value.map(RecipientUI::userId)
        val classId = viewModel.classInfoState.value.sectionId
        val response = viewModel.createChatThreadUseCase(classId, userIds)

        // Any response other than ThreadSuccess refreshes and returns, so creatingThreadState and
        // sending stay as they were.
        if(response !is ThreadSuccess) {
            viewModel.refreshData()
            return
        }

        val composeState = viewModel.creatingThreadState
        composeState.value = true

        viewModel.isSendingEnabled.emit(false)

        val threadUI = viewModel.chatMapper.toThreadUI(response.thread)

        viewModel.loadThreadDetails(threadUI)
        viewModel.markThreadRead(threadUI.id, threadUI.translateMessages)

        // Class info and recipient count are read again here, so they reflect the state after the
        // calls above rather than at request time.
        val info = viewModel.classInfoState.value
        val numParticipants = viewModel.selectedRecipients.value.size.toString()

        val dataDogParams = DataDogParams(info.sectionId, numParticipants)
        val analyticsParams = AmplitudeParams(
            info.roomId,
            threadUI.id,
            threadUI.totalParticipants.toString(),
            info.buildingId
        )
        viewModel.analytics.run {
            tracker.track(
                "ComposeChatThread",
                mapOf(
                    "ClassId" to dataDogParams.classId,
                    "ProductSection" to "Rooms",
                    "ThreadType" to "Regular",
                    "NumOfParticipants" to dataDogParams.numOfParticipants,
                ),
                DataDogProvider,
            )

            // Each id is cut at its first colon, for example "r1:x" becomes "r1"; an id with no
            // colon passes through whole.
            val dataDogParamsV2 = mutableMapOf(
                "room_id" to analyticsParams.roomId.substringBefore(":"),
                "room_type" to "classrooms",
                "messages_thread_id" to analyticsParams.threadId.substringBefore(":"),
                "messages_thread_type" to "thread_type_default",
                "number_of_participants" to analyticsParams.numberOfParticipants,
            )

            // building_id is added only when it is non-empty, so this event carries either five or
            // six keys.
            if (analyticsParams.buildingId.isNotEmpty()) {
                dataDogParamsV2 += "building_id" to analyticsParams.buildingId.substringBefore(":")
            }

            tracker.track("message_thread_created", dataDogParamsV2, AmplitudeProvider)
        }

        // Selection waits a fixed 500 ms and uses the constructor's threadId, not the id of the
        // thread just created.
        delay(500)

        viewModel.selectThread(threadId)
    }
}
