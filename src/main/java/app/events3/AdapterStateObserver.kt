/*
 * Reacts to the events adapter's paging load states: once a refresh has finished, it attaches a
 * selected-event observer when rows exist and switches between the radio group and the title view.
 */
package app.events3

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.binding.FormQuestionSingleSelectItemBinding
import com.branelor.media.events.ui.EventsFragment
import kotlinx.coroutines.flow.collectLatest

class AdapterStateObserver(private val binding: FormQuestionSingleSelectItemBinding, private val fragment: EventsFragment) {
    public suspend fun observe() {
        val adapter = fragment.adapter
        val flow = adapter.loadStateFlow
        flow.collectLatest { ctx: CombinedLoadStates ->
            if (ctx.refresh !is LoadState.NotLoading) {
                return@collectLatest
            }
            if (adapter.itemCount > 0) {
                fragment.viewModel
                    .selectedEvent.observe(
                        fragment.viewLifecycleOwner,
                        EventsScrollCallback(fragment, 0)
                    )
            }
            // The two visibilities mirror each other: with 3 items the radio group shows and the
            // title is gone, and with 0 items the reverse.
            binding.radioGroup.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            binding.titleView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }
}
