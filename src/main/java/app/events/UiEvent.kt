package app.events

/**
 * A one-shot event kept in a screen's state (close the screen, show an error): the screen acts on it and
 * the view model puts [ConsumedEvent] back in its place.
 */
sealed interface UiEvent

/** The event was handled (or none is pending). */
object ConsumedEvent : UiEvent

/** The event is pending: the screen acts on it (closes, shows its error), then consumes it. */
object PendingEvent : UiEvent

/** More participants were chosen than a thread may have: the selector shows its error until it is consumed. */
object MaxParticipantsReached : UiEvent
