package app.chat.data

import com.branelor.chat.provider.domain.models.Message
import app.chat.dto.Translation
import app.chat.model2.FormsStatus
import java.util.Locale

internal class AttachUserLanguage(
    private val repository: ChatRepository,
    private val message: Message
) {

    suspend operator fun invoke(status: FormsStatus) {
        with(repository) {
            val translation = Translation(
                status.translatedContent?.translatedContent ?: "",
                Locale.getDefault().language
            )
            val newMessage = message.copy(translation = translation)

            insertMessage(newMessage)
        }
    }
}
