/*
 * Can be passed as a flow builder block. It emits a single FormsStatus: the result of
 * FetchThreadOperation wrapped by ChatRequests.executeRequestSimple.
 */
package app.chat.data

import app.chat.model2.FormsStatus
import app.chat.data.ChatRequests as ModelUtils
import kotlinx.coroutines.flow.FlowCollector

class ThreadFetchCollector(private val repository: ChatRepository, private val threadId: String) :
    suspend (FlowCollector<FormsStatus>) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<FormsStatus>
    ) {
        // There is no loading state before this single emission.
        flowCollector.emit(ModelUtils.executeRequestSimple { FetchThreadOperation(repository, threadId).invoke() })
    }
}
