/*
 * Delays a search view's query callback until typing pauses. Each text change or submit cancels
 * the job held in the shared reference, then launches a new job in the lifecycle scope. That job
 * waits the quiet period and then passes the query to the callback.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import androidx.appcompat.widget.SearchView.OnQueryTextListener as H0_2

class DebouncingQueryListener(
    val pendingJob: Ref.ObjectRef<Job?>,
    val scope: LifecycleCoroutineScope,
    val callback: (String) -> Unit,
) : H0_2 {
    override fun onQueryTextChange(s: String?): Boolean {
        debounceTextChange(s.orEmpty())
        // Returning false leaves the SearchView free to do its default handling as well.
        return false
    }

    override fun onQueryTextSubmit(s: String?): Boolean {
        debounceTextChange(s.orEmpty())
        return false
    }

    // Cancels the pending callback and schedules a new one after the quiet period.
    private fun debounceTextChange(query: String) {
        pendingJob.element?.cancel()
        pendingJob.element = scope.launch {
            delay(DEBOUNCE_DURATION_MILLIS)
            callback.invoke(query)
        }
    }

    companion object {
        private const val DEBOUNCE_DURATION_MILLIS = 300L
    }
}
