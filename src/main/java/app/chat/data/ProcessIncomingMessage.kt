/*
 * Handles one incoming payload for a thread. It takes one snapshot of the stored messages, then
 * parses the body JSON and the message JSON nested in its payload field, and maps the result to a
 * Message. Messages from another, non-blank sender are stored, translated first when translations
 * are enabled. An echo of the user's own message already present by deliveryId is pushed to the
 * thread flow. Anything else, including other users' messages, launches a delivery update while
 * the repository is active.
 */
package app.chat.data

import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import extensions.isNotNullOrBlank
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

internal class ProcessIncomingMessage(
    private val repository: ChatRepository,
    private val threadId: String,
    private val data: String,
    private val loggedInUserId: String,
    private val enabledTranslations: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the first emission is taken, so later database changes don't affect this call.
        val currentMessages = ChatFlowWrapper(repository.threadDao.queryMessages(threadId), repository, 0)
            .first()

        var newMessage = repository.gson.fromJson(
            data,
            BodyDTO::class.java
        )
            .let {
                repository.gson.fromJson(
                    it?.payload,
                    MessageDTO::class.java
                )
            }
            .let {
                repository.mapper.toMessage(it)
            }

        // save only messages that are not tied to currentUser to avoid duplicates inside db
        if (newMessage.createdBy.userId.isNotNullOrBlank() && newMessage.createdBy.userId != loggedInUserId) {
            if (enabledTranslations) {
                val language = Locale.getDefault().language

                // collectLatest suspends here until the translation flow completes. A newer result
                // cancels the unfinished store of the previous one.
                repository.translateMessage(newMessage.id, language).collectLatest {
                    AttachUserLanguage(repository, newMessage).invoke(it)
                }
            } else {
                repository.insertMessage(newMessage)
            }
        }

        // A sender id that is null or blank never equals a logged-in id that is set, so such
        // messages go to the delivery update.
        if (newMessage.createdBy.userId == loggedInUserId && (currentMessages as Iterable<Message>).find { it.deliveryId == newMessage.deliveryId } != null) {
            repository.threadFlow.value = newMessage
        } else {
            if (repository.active) {
                // Launched on the repository's scope rather than the caller's, and not awaited, so
                // this method returns before the update finishes.
                repository.scope.launch {
                    DeliverMessageUpdate(repository, threadId).invoke()
                }
            }
        }
    }
}
