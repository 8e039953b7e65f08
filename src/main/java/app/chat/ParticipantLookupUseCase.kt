/*
 * Follows the same flow as participant details, but passes the flag z with the given id and user
 * id to updateParticipantStatus. On success, a FlagUpdateTask runs in a Room write transaction
 * before the participant is wrapped. A missing user or a failed response returns
 * ParticipantFailure.
 */
package app.chat

import androidx.room.CoroutinesRoom
import app.core.base.DataResultSuccess
import app.session2.isSuccess
import app.chat.dao.FlagUpdateTask
import app.chat.dao.MessageListDao
import app.chat.data.ChatRepository
import app.layout.ConfigHolder
import app.model3.RoomsUser
import app.serialization.ResultUtils
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO

class ParticipantLookupUseCase(
    val repository: ChatRepository,
    val messagesThreadDao: MessageListDao,
    val getRoomsUser: ConfigHolder
) {
    suspend fun fetchParticipant(str: String, z: Boolean): Any {
        // Returns early, before any network call, when no user can be unwrapped.
        val roomsUser = (ResultUtils.unwrap(this.getRoomsUser.fetch()) as RoomsUser?) ?: return ParticipantFailure()
        val otherViewModel = this.repository.updateParticipantStatus(str, roomsUser.userId, z)
        return if (!otherViewModel.isSuccess())
            ParticipantFailure()
        else {
            // Update the stored thread in a database transaction before returning the participant
            CoroutinesRoom.execute(this.messagesThreadDao.database, true, FlagUpdateTask(this.messagesThreadDao, false, str, 1))
            // Null response data falls back to an empty ParticipantDTO.
            ParticipantSuccess((otherViewModel as DataResultSuccess<*>).data as ParticipantDTO? ?: ParticipantDTO())
        }
    }
}
