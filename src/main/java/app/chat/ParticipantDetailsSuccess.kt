/*
 * Holds a fetched ParticipantDTO, printed as Success(data=...).
 */
package app.chat

import com.branelor.chat.provider.repository.remote.models.ParticipantDTO

data class ParticipantDetailsSuccess(val data: ParticipantDTO) {
    override fun toString(): String = "Success(data=$data)"
}
