/*
 * Loads a thread's participants on the IO dispatcher and maps them to RecipientUI items. It sorts
 * them, drops the current rooms user, and hands the list to userState.k.
 */
package app.chat2

import app.serialization.ResultUtils
import app.chat.model2.SuccessResult
import app.chat.data.LoadParticipantsCoroutine
import app.model3.RoomsUser
import com.branelor.chat.ui.models.RecipientUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class RecipientsLoadCoroutine(
    private val repository: MessagesThreadViewModel,
    private val threadId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            LoadParticipantsCoroutine(repository.messagesThreadRepository, threadId).invoke(this)
        }
        // Any result other than SuccessResult ends the call and leaves userState untouched.
        if (result !is SuccessResult) return

        val destination = ResultUtils.dataOrNull(repository.getRoomsUser.invoke()) as RoomsUser?
        val destinationNumber = destination?.userId
        val source = repository.userState
        // Comparing the Boolean isAdmin puts false before true, so non-admins come first, then
        // last names in order: for example Smith, Adams and Brown (admin) become Smith, Brown,
        // Adams.
        val sortedParticipants = result.data.map { repository.recipientMapper.toRecipientUI(it) }
            .sortedWith(
                compareBy<RecipientUI>(
                    { it.chatProfiles.isAdmin },
                    { it.chatProfiles.lastName },
                )
            )
            .filterNot { it.userId == destinationNumber }
        source.k(ArrayList(sortedParticipants))
    }
}
