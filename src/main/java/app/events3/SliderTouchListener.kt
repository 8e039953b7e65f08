package app.events3

import androidx.navigation.fragment.findNavController
import com.branelor.media.events.ui.EventsFragment
import events.Event
import kotlin.coroutines.Continuation
import navigation.DirectionEvent

/**
 * The events screen's navigation: each event of its view model (a row's details, the gallery) is followed on
 * the fragment's navigation controller once; a dismiss goes back.
 */
class SliderTouchListener(
    private val fragment: EventsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Event<DirectionEvent>) -> Unit {
    override suspend fun invoke(event: Event<DirectionEvent>) {
        val content = event.getContentIfNotHandled() ?: return
        val direction = content.direction
        if (content is DirectionEvent.NavigationDismiss || direction == null) fragment.findNavController().navigateUp()
        else fragment.findNavController().navigate(direction)
    }
}
