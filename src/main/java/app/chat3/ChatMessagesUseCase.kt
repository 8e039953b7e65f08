/*
 * Loads pages of one chat thread's messages for a pager, keyed by chatThreadId. Each load type
 * picks a page key from the stored remote keys, and fetchMessagesPage is called with that key and
 * the fixed since filters. The returned page tokens are written back as the thread's remote keys
 * for the next PREPEND or APPEND. The fetch runs in the calling coroutine's context, with no
 * dispatcher switch.
 */
package app.chat3

import app.chat.data.ChatRepository
import app.chat.dto.ChatThreadMessagesList
import app.chat.model2.SuccessWithStringRes
import java.io.IOException
import retrofit2.HttpException
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType as X_2
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

/**
 * Fetch the chat thread messages.
 *
 * The thread's remote mediator (MessagesThreadViewModel's pager): each page fetched is stored on the device,
 * which the thread's paging source reads; the page keys are kept as the thread's remote keys.
 * */
@OptIn(ExperimentalPagingApi::class)
class ChatMessagesUseCase(
    private val repository: ChatRepository,
    private val chatThreadId: String,
    private val sinceTimeStamp: Long,
    private val sinceMessageId: String?
) : RemoteMediator<Int, Any>() {

    override suspend fun load(loadType: X_2, state: PagingState<Int, Any>): MediatorResult {
        return try {
            val pageKey = when (loadType) {
                X_2.REFRESH -> null
                X_2.PREPEND -> {
                    // A missing key record or an empty previousKey ends paging in that direction
                    // without a network call.
                    val key = repository.getRemoteKeys(chatThreadId)?.previousKey
                    if (key.isNullOrEmpty()) {
                        return MediatorResult.Success(true)
                    } else key
                }

                X_2.APPEND -> {
                    val key = repository.getRemoteKeys(chatThreadId)?.nextKey
                    if (key.isNullOrEmpty())
                        return MediatorResult.Success(true)
                    else
                        key
                }
            }

            when (val response = repository.fetchMessagesPage(
                pageKey = pageKey,
                chatThreadId = chatThreadId,
                sinceTimeStamp = sinceTimeStamp,
                sinceMessageId = sinceMessageId
            )
            ) {
                is SuccessWithStringRes -> {
                    val chatThreadList = response.data as ChatThreadMessagesList?
                    if (loadType == X_2.REFRESH)
                        // REFRESH clears the old keys first, so keys from an earlier pass through
                        // the thread do not survive a fresh load.
                        repository.deleteRemoteKeys(chatThreadId)

                    // Null tokens are stored as empty strings, which the key lookups above treat
                    // as the end of paging.
                    repository.insertRemoteKeys(
                        chatThreadId,
                        nextKey = chatThreadList?.nextPageToken.orEmpty(),
                        prevKey = chatThreadList?.previousPageToken.orEmpty()
                    )
                    // The end of pagination is judged by nextPageToken alone, whatever the load
                    // type. For example, a page with next "" and previous "p1" reports the end.
                    MediatorResult.Success(chatThreadList?.nextPageToken.isNullOrEmpty())
                }

                else -> {
                    MediatorResult.Success((response.data as ChatThreadMessagesList?)?.nextPageToken.isNullOrEmpty())
                }
            }
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
