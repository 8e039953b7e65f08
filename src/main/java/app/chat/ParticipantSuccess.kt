/*
 * Carries a ParticipantDTO as a ParticipantResult, printed as Success(data=...).
 */
package app.chat

import com.branelor.chat.provider.repository.remote.models.ParticipantDTO

data class ParticipantSuccess(val data: ParticipantDTO) : ParticipantResult {
    override fun toString(): String = "Success(data=$data)"
}
