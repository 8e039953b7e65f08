package messagedetails

import androidx.navigation.fragment.findNavController
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import events.Event
import kotlinx.coroutines.flow.FlowCollector
import navigation.DirectionEvent
import kotlin.coroutines.Continuation

/** MessagesThreadDetailsFragment: the view model's navigation events, run on the fragment's navigation controller. */
class MessageEventsObserver(
    private val fragment: MessagesThreadDetailsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : FlowCollector<Event<DirectionEvent>> {
    override suspend fun emit(value: Event<DirectionEvent>) {
        val content = value.getContentIfNotHandled() ?: return
        val direction = content.direction
        if (content is DirectionEvent.NavigationDismiss || direction == null) fragment.findNavController().navigateUp()
        else fragment.findNavController().navigate(direction)
    }
}
