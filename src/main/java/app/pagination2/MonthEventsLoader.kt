package app.pagination2

import androidx.lifecycle.asFlow
import app.calendar2.CalendarDates
import app.coroutines.Success
import app.serialization.isSuccess
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CalendarViewModel.MonthEventsLoader(
    months: List<String>,
    year: Int
) {
    val response = getDatesWithEventsUseCase.getDatesWithEvents(months, year)
    if (!response.isSuccess()) {
        eventsByMonth.value = eventsByMonth.value.apply {
            this?.set(year, emptyList())
        }
        return
    }

    eventsByMonth.value = eventsByMonth.value.apply {
        this?.set(year, ((response as Success).result as CalendarDates).dates.map { it.toString() })
    }

    // every change of the events map refreshes the days with events
    eventsByMonth.asFlow().collectLatest {
        mutableSelectedDays.value = it!!.flatMap { entry -> entry.value }
    }
}
