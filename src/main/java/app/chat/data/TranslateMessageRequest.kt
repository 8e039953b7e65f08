/*
 * Requests a translation of one message. Only the DTO's solicitedLanguagueISO field, built from
 * targetLanguage, reaches api.translateMessage.
 */
package app.chat.data

import com.branelor.chat.provider.repository.remote.models.TranslateMessageRequestDTO

class TranslateMessageRequest(
    private val repository: ChatRepository,
    private val messageId: String,
    private val targetLanguage: String
) {

    suspend operator fun invoke() =
        repository.api.translateMessage(messageId, TranslateMessageRequestDTO(messageId, targetLanguage).solicitedLanguagueISO)
}
