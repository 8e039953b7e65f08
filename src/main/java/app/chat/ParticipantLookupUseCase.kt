package app.chat

import android.support.v4.media.session.c_2
import app.chat.dao.FlagUpdateTask
import app.chat.dao.MessageListDao
import app.chat.data.ChatRepository
import app.layout.ConfigHolder
import app.model3.RoomsUser
import app.serialization.ResultUtils
import app.session2.ComposeHelpers
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO

class ParticipantLookupUseCase(
    val repository: ChatRepository,
    val messagesThreadDao: MessageListDao,
    val getRoomsUser: ConfigHolder
) {
    suspend fun fetchParticipant(str: String, z: Boolean): Any {
        val roomsUser = (ResultUtils.unwrap(this.getRoomsUser.fetch()) as RoomsUser?) ?: return ParticipantFailure()
        val otherViewModel = this.repository.updateParticipantStatus(str, roomsUser.userId, z)
        return if (!ComposeHelpers.isOtherKind(otherViewModel))
            ParticipantFailure()
        else {
            // Update the stored thread in a database transaction before returning the participant
            c_2.l(this.messagesThreadDao.database, FlagUpdateTask(this.messagesThreadDao, false, str, 1))
            ParticipantSuccess(otherViewModel.data.value ?: ParticipantDTO())
        }
    }
}
