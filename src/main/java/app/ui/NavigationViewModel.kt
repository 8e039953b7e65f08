/*
 * Subclasses request navigation by emitting Event-wrapped DirectionEvents on events, launched in
 * viewModelScope so callers need not suspend. The flow has no replay or buffer, so emissions made
 * while nothing collects are dropped.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import navigation.DirectionEvent
import androidx.navigation.NavDirections as H_2

    abstract class NavigationViewModel : ViewModel() {
        val events = MutableSharedFlow<Event<DirectionEvent>>()

        fun navigate(direction: H_2) {
            viewModelScope.launch {
                events.emit(Event(DirectionEvent(direction), false))
            }
        }

        fun dismiss() {
            viewModelScope.launch {
                events.emit(Event(DirectionEvent.NavigationDismiss, false))
            }
        }
    }
