package app.session2

import app.chat.data.ChatRepository
import app.chat2.ChatMapper

/**
 * What the chat thread attachments' pager makes its paging sources from: the chat repository, the mapper and the
 * thread whose attachments are listed ([chatThreadId], set by MessagesThreadAttachmentsFragment; the source factory
 * reads it as [key]); keeps the paging source made last so the screen can refresh it.
 */
class DatasourceFactory(
    val source: ChatRepository,
    val mapper: ChatMapper,
) {
    var chatThreadId: String = ""

    val key: String
        get() = chatThreadId

    var pagingSource: androidx.paging.PagingSource<*, *>? = null
}
