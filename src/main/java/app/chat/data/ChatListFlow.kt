/*
 * Loads the chat list for the selected section and maps it into a FormsStatus. It reads the
 * section from the classes repository's UI state and returns an error early when none is selected.
 * Otherwise it resolves the current user id, runs FetchChatListPage through
 * ModelUtils.executeRequest, and maps the data with the owner's mapper.
 */
package app.chat.data

import app.chat.dto.ChatList
import app.chat.model2.ClassesUiState
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.SuccessResult
import app.chat.model2.SuccessWithStringRes
import app.coroutines.LazyHolder
import app.mappers.ModelUtils
import app.model3.RoomsUser
import app.serialization.ResultUtils
import app.utils.StringUtils

class ChatListFlow(private val owner: ChatSocketRepository, private val query: String) {
    suspend operator fun invoke(): FormsStatus {
        // A UI state that is not ClassesUiState throws ClassCastException here.
        val currentSection = (
                owner.classesRepository.uiState.value as ClassesUiState
                ).data.sectionId

        // Without a selected section there is nothing to load
        if (currentSection.isEmpty()) {
            // The early error carries an empty ChatList and errorCode 0.
            return ErrorWithStringRes(
                data = ChatList(emptyList(), "", "", 0, 0),
                errorCode = 0
            )
        }
        val roomsUser = (owner.getRoomsUser().fetch() as LazyHolder).let { ResultUtils.valueOrNull(it) as RoomsUser? }
        // With no RoomsUser the id becomes an empty string, which the mapper still receives.
        val userId = roomsUser?.userId.orEmpty()
        val result = ModelUtils.executeRequest { FetchChatListPage(owner, query).invoke() }

        when (result) {
            is SuccessResult -> {
                return SuccessWithStringRes(data = owner.mapper.toChatList(result.data, userId))
            }
            else -> {
                // Errors still map whatever data the result holds, with the code converted by
                // StringUtils.toInt.
                return ErrorWithStringRes(
                    errorCode = StringUtils.toInt(result.errorCode),
                    data = owner.mapper.toChatList(result.data, userId),
                    message = result.message
                )
            }
        }
    }
}
