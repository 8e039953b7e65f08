/*
 * Acts as a paging mediator for the chat thread list. It maps each load type to a page token and
 * fetches that page on the IO dispatcher. It then stores the returned threads through the
 * repository and saves the next token there, so a later APPEND continues from it. Outcomes come
 * back as paging Success or Error values.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.chat3

import app.chat.data.ChatRepository as ChatSocketRepository
import app.chat.dto.ChatList
import app.chat.model2.SuccessWithStringRes
import app.util.isIntString
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import androidx.paging.RemoteMediator.MediatorResult.Error as C1_2
import androidx.paging.RemoteMediator.MediatorResult.Success as D1_2
import app.paging2.ListMediator as M_2
import androidx.paging.LoadType as X_2

/**
 * Use case fetch latest chat thread list and store locally.
 *
 * */
class CachedValueUseCase(
    private val repository: ChatSocketRepository
) : M_2() {

    override suspend fun g(loadType: X_2): Any {
        return try {
            val pageToken = when (loadType) {
                X_2.REFRESH -> null
                X_2.PREPEND -> return D1_2(true)
                X_2.APPEND -> {
                    // APPEND reads the token saved by the last successful fetch, and a null or
                    // empty token means there is no further page.
                    val pageKey = repository.tokenFlow.value
                    if (pageKey.isNullOrEmpty())
                        return D1_2(true)
                    else
                        pageKey
                }
            }

            when (val response = withContext(Dispatchers.IO) {
                repository.fetchChatThreads(pageToken)
            }
            ) {
                is SuccessWithStringRes -> {
                    val chatThreadList = response.data as ChatList
                    repository.saveChats(chatThreadList.chatThreads)
                    val nextKey =
                        if (chatThreadList.totalCount.isIntString()) chatThreadList.nextPageToken else null
                    repository.updateToken(pageKey = nextKey ?: "")
                    D1_2(chatThreadList.nextPageToken.isEmpty())
                }

                else -> {
                    D1_2((response.data as ChatList).nextPageToken.isEmpty())
                }
            }
        } catch (e: IOException) {
            C1_2(e)
        } catch (e: HttpException) {
            C1_2(e)
        }
    }
}
