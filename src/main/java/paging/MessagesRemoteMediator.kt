package paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.chat.data.ChatRepository
import app.chat.dto.ChatThreadMessagesList
import app.chat.model2.SuccessResult
import app.core.toEpochMillis

/**
 * Fills the device's copy of a thread's messages (which the thread's paging source reads, newest first) from the
 * server: a refresh loads the latest page, each append the page before the oldest message loaded so far (whose
 * time is kept as the thread's remote key); the repository stores each page's messages and participants.
 * [lastMessageReadAt] and [translationLanguage] are the reader's read mark of the thread and the language its
 * messages are shown in (null: as written), kept for the thread screen.
 */
@OptIn(ExperimentalPagingApi::class)
class MessagesRemoteMediator(
    private val repository: ChatRepository,
    private val threadId: String,
    val lastMessageReadAt: Long,
    val translationLanguage: String?,
) : RemoteMediator<Int, Any>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult {
        val before = when (loadType) {
            LoadType.REFRESH -> System.currentTimeMillis()
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> repository.getRemoteKeys(threadId)?.nextKey?.toLongOrNull()
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        val result = repository.getChatThreadMessages(threadId, repository.currentUserId(), before, "DIRECTION_PAST")
        if (result !is SuccessResult) return MediatorResult.Error(IllegalStateException(result.message))
        val page = result.data as ChatThreadMessagesList
        val oldest = page.messages.mapNotNull { it.createdAt.toEpochMillis() }.minOrNull()
        val endReached = oldest == null || oldest >= before
        repository.insertRemoteKeys(threadId, "", if (endReached) "" else oldest.toString())
        return MediatorResult.Success(endOfPaginationReached = endReached)
    }
}
