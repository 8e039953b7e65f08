/*
 * Reacts to an event id. Type 0 scrolls the events list to that event, and any other type asks the
 * view model to select it.
 */
package app.events3

import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.events.ui.EventsFragment
import com.google.android.material.appbar.AppBarLayout
import app.ui.deferred.DeferredAction

class EventsScrollCallback(
    private val fragment: EventsFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val eventId = result as Long
        when (type) {
            0 -> {
                val index = fragment.adapter.snapshot().indexOfFirst { it?.id == eventId }
                // indexOfFirst gives -1 when the id is not in the loaded snapshot. That case and
                // index 0 both scroll back to the top and expand the app bar instead.
                if (index > 0) {
                    fragment.binding?.apply binding@{
                        (radioGroup as RecyclerView).apply {
                            scrollToPosition(index)
                            post(DeferredAction(index, 3, this@binding))
                        }
                    }
                } else {
                    (fragment.binding?.radioGroup as RecyclerView?)?.smoothScrollToPosition(0)
                    (fragment.binding?.content as AppBarLayout?)?.setExpanded(true)
                }
            }
            else -> {
                fragment.viewModel.selectEventById(eventId)
            }
        }
    }
}
