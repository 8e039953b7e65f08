/*
 * Fetches one chat thread for the current user and wraps the mapped result in a FormsStatus. The
 * user id comes from getRoomsUser. The request runs through ChatRequests.executeRequest, imported
 * here as ModelUtils. The response data goes to mapper.toChatThread on both success and error.
 */
package app.chat.data

import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessResult
import app.chat.model2.SuccessWithStringRes
import app.coroutines.LazyHolder
import app.chat.data.ChatRepository as ChatSocketRepository
import app.chat.data.ChatRequests as ModelUtils
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import app.model3.RoomsUser
import app.serialization.ResultUtils
import app.utils.StringUtils

class ChatThreadFlow(private val owner: ChatSocketRepository, private val threadId: String) {
    suspend operator fun invoke(): FormsStatus {
        val roomsUser = (owner.getRoomsUser().fetch() as LazyHolder).let { ResultUtils.valueOrNull(it) as RoomsUser? }
        val userId = roomsUser?.userId.orEmpty()
        // Unlike ChatListFlow, there is no section check before the request.
        val result = ModelUtils.executeRequest { FetchThreadRemote(owner, threadId).invoke() }
        when (result) {
            is SuccessResult -> {
                return SuccessWithStringRes(
                    owner.mapper.toChatThread(result.data as ChatThreadDTO?, userId)
                )
            }
            else -> {
                // The data is cast to ChatThreadDTO? and may be null, and the message is kept as
                // is.
                return ErrorWithStringRes(
                    errorCode = StringUtils.toInt(result.errorCode),
                    data = owner.mapper.toChatThread(result.data as ChatThreadDTO?, userId),
                    message = result.message
                )
            }
        }
    }

}
