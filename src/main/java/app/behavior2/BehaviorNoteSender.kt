/*
 * Formats a PBIS behavior note as a localized chat message and posts it to a chat thread with the
 * note's author, creating that thread when none exists. sendNoteToThread reads the rooms user,
 * looks the thread up on the IO dispatcher, creates it on a not-found result, then formats the
 * text and sends it as a PBIS association. A missing user, failed lookup, failed creation or send
 * error returns an empty DefaultLazyHolder; otherwise the thread comes back in Success.
 */
package app.behavior2

import app.chat.ChatSyncUseCase
import app.chat.SendError
import app.chat.FindThreadCoroutine
import app.chat.FindThreadResult
import app.chat.ThreadLoadError as ThreadCreateError
import app.chat.ThreadFound
import app.chat.ThreadLoader
import app.chat.ThreadError as ThreadLookupFailure
import app.chat.ThreadUnavailable as ThreadNotFound
import app.chat.ThreadSuccess
import app.chat.dto.Association
import app.chat.dto.ResourceType
import app.core.ApplicationComponent
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.layout.ConfigHolder
import app.locale.GetCurrentLocaleUseCase
import app.model3.RoomsUser
import app.pbis.PbisNote
import app.serialization.ResultUtils
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

class BehaviorNoteSender(
    private val findChatThreadUseCase: ThreadLoader,
    private val createChatThreadUseCase: ThreadLoader,
    private val sendMessageUseCase: ChatSyncUseCase,
    private val getRoomsUser: ConfigHolder,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val pbisResourceProvider: ApplicationComponent
) {
    /**
     * Fills the behavior_note_header resource with three arguments in order: the student name,
     * today's date as MM/dd/yy for the current locale code, and the note text.
     */
    suspend fun formatBehaviorNote(studentName: String, note: String): String {
        val now = ZonedDateTime.now()
        val pattern = "MM/dd/yy"
        val localeCode = getCurrentLocaleUseCase.getLocale().code
        val formattedDate = StringUtils.formatDate(now, pattern, localeCode)
        val context = pbisResourceProvider.context
        val template = context.getString(R.string.behavior_note_header)
        return String.format(template, studentName, formattedDate, note)
    }

    suspend fun sendNoteToThread(
        clientId: String,
        studentName: String,
        note: PbisNote,
        userId: String
    ): LazyHolder {
        // Without a rooms user there is no client id to look the thread up with, so it returns an
        // empty holder before any chat call.
        val user = ResultUtils.valueOrNull(getRoomsUser.fetch()) as RoomsUser? ?: return DefaultLazyHolder()

        // The same single-author list is used for both the lookup and a possible creation.
        val participants = listOf(note.author.userId)
        val threadResult = withContext(Dispatchers.IO) {
            FindThreadCoroutine(findChatThreadUseCase, clientId, user.clientId, participants).invoke() as FindThreadResult
        }

        // Only a not-found result leads to creating a thread; a lookup failure ends with an empty
        // holder and does not fall back to creation.
        val thread = when (threadResult) {
            is ThreadNotFound -> {
                val createResult = createChatThreadUseCase.loadThread(clientId, participants)
                if (createResult is ThreadCreateError) return DefaultLazyHolder()
                (createResult as ThreadSuccess).data
            }
            is ThreadFound -> {
                threadResult.data
            }
            is ThreadLookupFailure -> {
                return DefaultLazyHolder()
            }
        }

        val formattedNote = formatBehaviorNote(studentName, note.note)
        val association = Association(note.id, formattedNote, ResourceType.RESOURCE_TYPE_PBIS)
        val sendResult = sendMessageUseCase.syncThread(thread?.id ?: "", userId, null, association, false)

        if (sendResult is SendError) return DefaultLazyHolder()
        return Success(thread!!)
    }
}
