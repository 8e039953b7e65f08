package app.pagination2

import androidx.lifecycle.asFlow
import app.calendar2.CalendarDates
import app.coroutines.Success
import app.serialization.isSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take

internal suspend fun CalendarViewModel.MonthEventsLoader(
    months: List<String>,
    year: Int
) {
    val response = getDatesWithEventsUseCase.getDatesWithEvents(months, year)
    if (!response.isSuccess()) {
        // On failure the year's entry is set to an empty list, which replaces any dates stored for
        // it before.
        eventsByMonth.postValue(eventsByMonth.value.apply {
            this?.set(year, emptyList())
        })
        return
    }

    eventsByMonth.postValue(eventsByMonth.value.apply { // loaded on the IO dispatcher: posted to the main thread
        this?.set(year, ((response as Success).result as CalendarDates).dates.map { it.toString() })
    })

    // the current events map refreshes the days with events
    eventsByMonth.asFlow().take(1).collectLatest {
        // Throws if the events map is null.
        mutableSelectedDays.postValue(it!!.flatMap { entry -> entry.value })
    }
}
