package events

/** Receives the one-shot [Event]s a screen's parts pass on (RefreshAction hands them to its view and host). */
interface EventListener {
    fun onEvent(event: Event<*>)
}
