/*
 * Emits the thread as selectedThread with the current user filtered out of its participants; the
 * passed thread is left unchanged.
 */
package app.chat2

import com.branelor.chat.ui.models.ThreadUI

suspend fun ChatThreadViewModel.updateThreadParticipants(thread: ThreadUI) {
    val currentUserId = userId
    val filteredParticipants = thread.participants.filter { it.id != currentUserId }
    selectedThread.emit(thread.copy(participants = filteredParticipants))
}
