package app.events3

import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import events.Event
import kotlin.coroutines.Continuation
import navigation.DirectionEvent

/**
 * A screen's navigation (the events screen's: a row's details, the gallery; the notification settings' cards):
 * each event of its view model is followed on the fragment's navigation controller once; a dismiss goes back.
 */
class SliderTouchListener(
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Event<DirectionEvent>) -> Unit {
    override suspend fun invoke(event: Event<DirectionEvent>) {
        val content = event.getContentIfNotHandled() ?: return
        val direction = content.direction
        if (content is DirectionEvent.NavigationDismiss || direction == null) fragment.findNavController().navigateUp()
        else fragment.findNavController().navigate(direction)
    }
}
