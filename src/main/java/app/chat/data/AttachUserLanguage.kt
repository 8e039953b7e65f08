/*
 * Stores a copy of the given message carrying the translation from an API result, tagged with the
 * default locale's language. Any result that is not ApiSuccess, or a success without content,
 * still stores the message, with empty translation text.
 */
package app.chat.data

import com.branelor.chat.provider.domain.models.Message
import app.chat.dto.Translation
import app.chat.result.ApiResult
import app.chat.result.ApiSuccess
import com.branelor.chat.provider.repository.remote.models.TranslateMessageResponseDTO
import java.util.Locale

internal class AttachUserLanguage(
    private val repository: ChatRepository,
    private val message: Message
) {

    suspend operator fun invoke(status: ApiResult<TranslateMessageResponseDTO>) {
        with(repository) {
            val translation = Translation(
                (status as? ApiSuccess)?.data?.content ?: "",
                Locale.getDefault().language
            )
            val newMessage = message.copy(translation = translation)

            insertMessage(newMessage)
        }
    }
}
