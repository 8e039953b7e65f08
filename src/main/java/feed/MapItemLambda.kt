package feed

import app.chat.entity.MessageAndParticipant
import app.chat.mapper.MessageMapper
import app.chat2.MessagesThreadViewModel
import kotlin.coroutines.Continuation

/**
 * The messages thread's page step (`pagingData.map { ... }` in MessagesThreadViewModel.loadMessages, the release
 * build's lambda that app.flow.FlowCollectorBridge cases 2 and 3 hand to PagingData.map): each stored row, a message
 * with its participant, becomes the MessageUI the thread's list shows, through the view model's mapper.
 */
class MapItemLambda(
    private val viewModel: MessagesThreadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (Any) -> Any {
    override suspend fun invoke(row: Any): Any =
        viewModel.mapper.toMessageUI(MessageMapper.toMessageModel(row as MessageAndParticipant))
}
