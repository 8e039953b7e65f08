/*
 * Starts one content collection in the view model scope and keeps its Job in a shared Ref, so the
 * next call can stop it. Non-guardian users get each content emission passed to
 * UploadBitmapContinuation. Guardians get content combined with the feed through
 * SessionTaskLambda.
 */
package app.main

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContentFlowLauncher(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val contentSource: SuspendFlowAdapter,
    private val store: MainViewModel,
    private val feedSource: MappedFlowCollector,
) {

    suspend operator fun invoke(state: State) {
        // Cancelling first means two collections started through the same Ref never run side by
        // side after this call returns.
        jobRef.element?.cancel()

        if (!state.isRoomsUserGuardian) {
            val onContent = UploadBitmapContinuation(store)

            jobRef.element = contentSource
                .onEach(onContent)
                .launchIn(store.viewModelScope)
        } else {
            val sessionTask = SessionTaskLambda(store)

            jobRef.element = contentSource
                .combine(feedSource, sessionTask)
                .launchIn(store.viewModelScope)
        }
    }
}
