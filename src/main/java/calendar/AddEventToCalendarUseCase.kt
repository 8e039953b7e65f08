package calendar

import app.core.ApplicationComponent

/**
 * Adds an event to the phone's calendar: the calendar app is opened with the event filled in ([calendarManager]);
 * [resourceProvider] gives the texts the screens build the event's title from.
 */
class AddEventToCalendarUseCase(
    val resourceProvider: ApplicationComponent,
    val calendarManager: CalendarManager
) {
    constructor(component: ApplicationComponent) : this(component, CalendarManager(component))
}

/** Opens the calendar app on a new event ([CalendarInsertResult]: handed over, no calendar app, or failed). */
class CalendarManager(private val component: ApplicationComponent) {
    fun addEvent(event: CalendarEvent): CalendarInsertResult = component.insertCalendarEvent(event)
}
