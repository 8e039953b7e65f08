package app.events3

import androidx.paging.PagingSource
import app.event.EventUI
import app.helpers.UiHelpers
import app.locale.GetCurrentLocaleUseCase
import app.pagination.ListPagingSource
import events.school.SchoolEventsLoader

/**
 * What the events list's pager makes its paging sources from (ListPagingSource's events list): the events loader,
 * its mapper and the locale use case, with the date chosen in the calendar ([selectedDate], the loader's time scope)
 * and the filter chosen in the toolbar ([filterId]); keeps the paging source made last ([dataSource]) so that a new
 * date or filter can invalidate it (EventsViewModel.selectDate, EventsFragmentCallback).
 */
class EventsDataSourceFactory(
    val getEventsUseCase: SchoolEventsLoader,
    val mapper: UiHelpers,
    val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
) {
    var selectedDate: String? = null

    var filterId: Long? = null

    var dataSource: PagingSource<*, *>? = null

    @Suppress("UNCHECKED_CAST")
    fun create(): PagingSource<Int, EventUI> =
        (ListPagingSource(getEventsUseCase, mapper, getCurrentLocaleUseCase, selectedDate, filterId)
            as PagingSource<Int, EventUI>).also { dataSource = it }
}
