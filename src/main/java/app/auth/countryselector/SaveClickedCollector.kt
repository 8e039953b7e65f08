/*
 * Handles a screen event as a suspend lambda. It casts the event to OnSaveClicked and runs the
 * staff flow, with the holder's emit as its output.
 */
package app.auth.countryselector

import app.staff.StaffFlowLambda
import kotlinx.coroutines.sync.withLock

internal class SaveClickedCollector(
    private val viewModel: ScreenStateHolder,
    private val eventFlow: StaffFlowLambda
) : suspend (Any?) -> Unit {
    /** As the DI code builds it (the suspend lambda's completion last, null). */
    constructor(viewModel: ScreenStateHolder, handler: app.staff.StaffFlowLambda, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, handler)

    override suspend fun invoke(event: Any?) = collect(event)

    suspend fun collect(event: Any?) {
        // Holding the shared mutex makes overlapping events run one at a time.
        viewModel.mutex.withLock {
            eventFlow.invoke(event as OnSaveClicked, viewModel::emit)
        }
    }
}
