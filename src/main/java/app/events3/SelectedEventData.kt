package app.events3

/** The event the events list scrolls to once loaded (EventsScrollCallback): its id. */
typealias SelectedEventData = Long
