package app.pririlor

import app.chat2.ChatUpdateLambda
import kotlinx.coroutines.sync.withLock

// Runs the registered handler for each event while holding the view model's mutex.
internal class RoomsMenuSectionCollector(
    private val roomsMenuViewModel: ClassesViewModel, // the rooms menu's event view model
    private val update: ChatUpdateLambda
) : suspend (Any?) -> Unit {

    /**
     * Runs under the rooms menu's mutex, one handler at a time. Any event other than
     * ChangeCurrentSection fails the cast.
     */
    override suspend fun invoke(event: Any?) {
        roomsMenuViewModel.mutex.withLock {
            update(event as ChangeCurrentSection, roomsMenuViewModel::emit)
        }
    }
}
