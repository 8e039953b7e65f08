package Tc

import androidx.navigation.fragment.findNavController
import com.branelor.rooms.streams.ui.StreamsFragment
import events.Event
import kotlinx.coroutines.flow.FlowCollector
import navigation.DirectionEvent

/**
 * The streams screen's navigation: a direction the view model sends is followed once; a dismiss
 * closes the screen. [unused] is the release build's continuation slot.
 */
class StreamsEventCollector(private val fragment: StreamsFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    FlowCollector<Event<DirectionEvent>> {
    override suspend fun emit(value: Event<DirectionEvent>) {
        val event = value.getContentIfNotHandled() ?: return
        val direction = event.direction
        if (event is DirectionEvent.NavigationDismiss || direction == null) fragment.findNavController().navigateUp()
        else fragment.findNavController().navigate(direction)
    }
}
