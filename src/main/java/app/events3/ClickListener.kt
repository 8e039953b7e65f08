package app.events3

import app.chat.model2.ClassesUiState
import app.event.EventUI
import calendar.CalendarEvent
import calendar.CalendarInsertSuccess
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.CoroutineScope
import org.jsoup.Jsoup

/**
 * The events list's "add to calendar" button (EventClickListener, kind 1): hands [event] to the calendar app;
 * when there is none, or it fails, the screen shows a message.
 */
class ClickListener(
    private val viewModel: EventsViewModel,
    private val event: EventUI,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.addEventToCalendarUseCase
        val start = event.startDateTime ?: return
        val end = event.endDateTime ?: start
        val result = useCase.calendarManager.addEvent(
            CalendarEvent(
                title = event.title,
                description = Jsoup.parse(event.description).wholeText(),
                location = event.venue,
                allDay = event.allDay,
                startTime = start.toInstant().toEpochMilli(),
                startTimeZone = start.zone.id,
                endTime = end.toInstant().toEpochMilli(),
                endTimeZone = end.zone.id
            )
        )
        if (result != CalendarInsertSuccess) {
            viewModel.selectedDateState.value =
                ClassesUiState(useCase.resourceProvider.context.getString(R.string.no_calendar_app), false)
        }
    }
}
