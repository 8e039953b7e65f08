package app.chat3

import app.chat.data.ChatRepository
import app.chat.dto.ChatThreadMessagesList
import app.chat.model2.SuccessWithStringRes
import java.io.IOException
import retrofit2.HttpException
import app.coroutine2.C1_2
import app.coroutine2.D1_2
import app.coroutine2.M_2
import app.coroutine2.X_2

/**
 * Fetch the chat thread messages.
 *
 * */
class ChatMessagesUseCase(
    private val repository: ChatRepository,
    private val chatThreadId: String,
    private val sinceTimeStamp: Long,
    private val sinceMessageId: String?
) : M_2() {

    override suspend fun g(loadType: X_2): Any {
        return try {
            val pageKey = when (loadType) {
                X_2.REFRESH -> null
                X_2.PREPEND -> {
                    val key = repository.getRemoteKeys(chatThreadId).previousKey
                    if (key.isNullOrEmpty()) {
                        return D1_2(true)
                    } else key
                }

                X_2.APPEND -> {
                    val key = repository.getRemoteKeys(chatThreadId).nextKey
                    if (key.isNullOrEmpty())
                        return D1_2(true)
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
                        repository.deleteRemoteKeys(chatThreadId)

                    repository.updateChatThreadInfo(
                        chatThreadId = chatThreadId,
                        nextPageToken = chatThreadList?.nextPageToken,
                        prevPageToken = chatThreadList?.previousPageToken
                    )
                    D1_2(chatThreadList?.nextPageToken.isNullOrEmpty())
                }

                else -> {
                    D1_2((response.data as ChatThreadMessagesList?)?.nextPageToken.isNullOrEmpty())
                }
            }
        } catch (e: IOException) {
            C1_2(e)
        } catch (e: HttpException) {
            C1_2(e)
        }
    }
}
