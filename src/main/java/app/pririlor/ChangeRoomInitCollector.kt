package app.pririlor

import app.chat2.ChatUpdateLambda
import kotlinx.coroutines.sync.withLock

// Runs the registered handler for each event while holding the view model's mutex.
internal class ChangeRoomInitCollector(
    private val viewModel: ChangeRoomClassViewModel,
    private val update: ChatUpdateLambda
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            update(event as InitializeWardsList, viewModel::emit)
        }
    }
}
