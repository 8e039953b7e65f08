/*
 * Translates one message and reports progress to a flow collector as FormsStatus values. It emits
 * a LoadingResult first, then either a success holding TranslatedMessageContent or an error
 * without data. The request is built by TranslateMessageRequest and wrapped by
 * ChatRequests.executeRequestSimple. Any other result type emits nothing after loading.
 */
package app.chat.data

import app.chat.dto.TranslatedMessageContent
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.LoadingResult
import app.chat.model2.SuccessWithStringRes
import app.chat.data.ChatRequests as ModelUtils
import com.branelor.chat.provider.repository.remote.models.TranslateMessageResponseDTO
import kotlinx.coroutines.flow.FlowCollector

class TranslateMessageFlow(
    private val repository: ChatRepository,
    private val messageId: String,
    private val targetLanguage: String
) : suspend (FlowCollector<FormsStatus>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<FormsStatus>) {
        flowCollector.emit(
            LoadingResult()
        )
        when(val result = ModelUtils.executeRequestSimple { TranslateMessageRequest(
            repository = repository,
            messageId = messageId,
            targetLanguage = targetLanguage
        ).invoke() }) {
            is SuccessWithStringRes -> {
                // Null response data or null fields become empty strings, so this success never
                // carries null content.
                flowCollector.emit(
                    SuccessWithStringRes(
                        TranslatedMessageContent(
                            messageId = (result.data as TranslateMessageResponseDTO?)?.messageId.orEmpty(),
                            content = (result.data as TranslateMessageResponseDTO?)?.content.orEmpty()
                        )
                    )
                )
            }
            is ErrorWithStringRes -> {
                // Error data is dropped, and the message and errorCode pass through unconverted,
                // unlike ChatThreadFlow's StringUtils.toInt.
                flowCollector.emit(
                    ErrorWithStringRes(
                        data = null,
                        message = result.message,
                        errorCode = result.errorCode
                    )
                )
            }
            else -> {}
        }
    }
}
