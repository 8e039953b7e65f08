package app.events3

import com.branelor.media.events.ui.EventsFragment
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
                if (index > 0) {
                    fragment.binding?.apply binding@{
                        radioGroup.apply {
                            l0(index)
                            post(DeferredAction(index, 3, this@binding))
                        }
                    }
                } else {
                    fragment.binding?.radioGroup?.i0(0)
                    fragment.binding?.content?.setExpanded(true)
                }
            }
            else -> {
                fragment.viewModel.selectEventById(eventId)
            }
        }
    }
}
