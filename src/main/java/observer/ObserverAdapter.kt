package observer

import androidx.lifecycle.Observer
import app.chat.model2.ClassesUiState

/**
 * Observer of one-shot events ([ClassesUiState]) carrying an id: hands the id to [onEvent] the first time the event
 * is seen (the live feed's post to show, LiveFeedPostsCollector).
 */
class ObserverAdapter(private val onEvent: (Long) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ((value as? ClassesUiState)?.getContentIfNotHandled() as? Long)?.let(onEvent)
    }
}
