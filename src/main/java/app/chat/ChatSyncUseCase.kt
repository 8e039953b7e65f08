/*
 * Runs thread syncing on the IO dispatcher. syncThread passes this use case and every argument to
 * a new PrepareMessageCoroutine and returns whatever its invoke yields. The attachment list and
 * association default to null, while z has no default and must be given.
 */
package app.chat

import app.chat.data.ChatRepository
import app.chat.dto.Association
import app.chat.flow.AttachmentsHelper
import app.layout.ConfigHolder
import com.branelor.chat.provider.domain.models.MessageAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSyncUseCase(
    val repository: ChatRepository,
    val dispatchersProvider: AttachmentsHelper,
    val getRoomsUser: ConfigHolder
) {
    suspend fun syncThread(
        str: String,
        str2: String,
        list: List<MessageAttachment>? = null,
        association: Association? = null,
        z: Boolean,
    ): Any? =
        withContext(Dispatchers.IO) { PrepareMessageCoroutine(this@ChatSyncUseCase, str, str2, list, association, z).invoke() }
}
