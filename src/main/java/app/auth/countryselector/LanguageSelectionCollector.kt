package app.auth.countryselector

import app.chat2.ChatUpdateLambda
import kotlinx.coroutines.sync.withLock

internal class LanguageSelectionCollector(
    private val viewModel: ScreenStateHolder,
    private val eventFlow: ChatUpdateLambda
) {
    suspend fun collect(event: Any?) {
        viewModel.mutex.withLock {
            eventFlow.invoke(event as OnLanguageSelected, viewModel::emit)
        }
    }
}
