/*
 * Builds a chat payload from a note and sends it to the given thread, using the current class
 * section and the view model's status value; a returned thread is mapped for the UI and navigated
 * to, and otherwise a failure event is emitted for the notes screen to show.
 */
package pbis.notes

import app.behavior.BehaviorToThreadAction
import app.chat2.ChatMapper
import app.pbis.PbisAuthor
import app.pbis.PbisNote
import app.serialization.ResultUtils
import pbis.model.Note

/**
 * Sends a note as a chat-message reply and navigates to the returned message thread;
 * emits a failure event when no thread comes back.
 */
class SendNoteAsMessageCoroutine(
    private val viewModel: PbisNotesViewModel,
    private val note: Note,
    private val threadId: String
) {

    suspend operator fun invoke() {
        val sectionId = viewModel.classesRepository.uiState.value.data.sectionId

        val checkedId = viewModel.statusState.value

        // Only the author's user id is carried over; the name and avatar fields are sent empty.
        val author = PbisAuthor(
            userId = note.author.userId,
            firstName = "",
            lastName = "",
            avatarUrl = ""
        )

        val pbisNote = PbisNote(
            id = note.id,
            classId = note.classId,
            note = note.text,
            author = author
        )

        val success = viewModel.sendNoteAsMessageUseCase
            .sendNoteToThread(sectionId, checkedId, pbisNote, threadId)

        val returnedThread = ResultUtils.getOrNull(success)
        if (returnedThread != null) {
            val threadUi = ChatMapper.toThreadUI(returnedThread as app.chat.dto.ChatThread)
            viewModel.navigate(BehaviorToThreadAction(threadUi))
        } else {
            viewModel.eventChannel.emit(NotesEvent.NotesFailedEvent)
        }
    }
}
