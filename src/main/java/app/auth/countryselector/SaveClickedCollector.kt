package app.auth.countryselector

import app.staff.StaffFlowLambda
import kotlinx.coroutines.sync.withLock

internal class SaveClickedCollector(
    private val viewModel: ScreenStateHolder,
    private val eventFlow: StaffFlowLambda
) {
    suspend fun collect(event: Any?) {
        viewModel.mutex.withLock {
            eventFlow.invoke(event as OnSaveClicked, viewModel::emit)
        }
    }
}
