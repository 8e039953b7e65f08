/*
 * Backs the events screen. A Pager asks the events factory for a new page source after each
 * invalidation. Choosing a date or refreshing updates the factory and invalidates its current
 * source so the list reloads. selectEventById picks a filter from eventsSource into
 * selectedFilter, whose id becomes the key list this class returns to the calendar base class.
 * Loading flags, the selected event and one-shot screen messages are exposed as LiveData.
 */
package app.events3

import app.analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.pagination2.CalendarViewModel
import app.session2.GetCurrentSchoolUseCase
import app.session2.AnnouncementsDataSourceFactory as GetDatesWithEventsUseCase
import calendar.AddEventToCalendarUseCase
import app.chat.flow.AttachmentsHelper as DispatchersProvider
import app.core.ApplicationComponent
import app.chat.model2.ClassesUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase as GetDefaultLocaleUseCase
import school.Filter
import app.school.SchoolFlowProvider as ObserveCurrentSchoolUseCase

class EventsViewModel(
    private val analytics: Analytics,
    dispatchersProvider: DispatchersProvider,
    val eventsDataSourceFactory: EventsDataSourceFactory,
    private val mapper: DispatchersProvider,
    getDatesWithEventsUseCase: GetDatesWithEventsUseCase,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: GetDefaultLocaleUseCase,
    private val getCurrentSectionUseCase: ObserveCurrentSchoolUseCase,
    val addEventToCalendarUseCase: AddEventToCalendarUseCase,
    private val calendarResourceProvider: ApplicationComponent,
    val shareTextManager: ApplicationComponent,
    val eventsResourceProvider: ApplicationComponent,
    val openInMapsManager: ApplicationComponent,
) : CalendarViewModel(getDatesWithEventsUseCase, dispatchersProvider) {

    /**
     * Read once when the view model is built, not on each access.
     */
    val currentSchool = getCurrentSchoolUseCase()
    val currentSection = getCurrentSectionUseCase.observeSchools()

    /**
     * Set only by selectEventById; it is null when nothing matched.
     */
    private val mutableEvents = MutableLiveData<Filter?>()
    val selectedFilter: LiveData<Filter?> = mutableEvents

    /**
     * selectEventById searches this list, so it must be filled before any selection can match.
     */
    val eventsSource = MutableLiveData<List<Filter>>()

    /**
     * Both flags start false; onCancelSelection is the only shown writer and sets just the second
     * one.
     */
    private val mutableLoadingPair = MutableLiveData<Pair<Boolean, Boolean>>(Pair(first = false, second = false))
    val loading: LiveData<Pair<Boolean, Boolean>> = mutableLoadingPair

    private val mutableSelectedEvent = MutableLiveData<SelectedEventData?>()
    val selectedEvent: LiveData<SelectedEventData?> = mutableSelectedEvent

    /** The section use case, whose pending event id the screen takes once its section is shown. */
    val currentSectionUseCase get() = getCurrentSectionUseCase

    /** The event the list opens once shown (its id, 0 for none), handed over once: the list scrolls to it ([selectedEvent]). */
    val selectedEventId = object : MutableLiveData<ClassesUiState?>() {
        override fun setValue(value: ClassesUiState?) {
            // Stores the wrapper first, then forwards its content when it is a nonzero Long; a
            // null wrapper, null content or 0 leaves the selected event as it was.
            super.setValue(value)
            (value?.getContentIfNotHandled() as Long?)?.takeIf { it != 0L }?.let { mutableSelectedEvent.value = it }
        }
    }

    /** Messages for the screen (a share or the maps app that failed), each shown once. */
    val selectedDateState = MutableLiveData<ClassesUiState?>()

    private val mutableSelectedDateFlow = MutableStateFlow<String?>(null)
    val selectedDateFlow: StateFlow<String?> = mutableSelectedDateFlow.asStateFlow()

    /**
     * With a filter whose id is 5 this gives [5]; with no filter it gives an empty list.
     */
    override fun getCurrentKey(): LiveData<List<Long>> = selectedFilter.map { selectedEvent ->
        listOfNotNull(selectedEvent?.id)
    }

    // Emits whether the current locale differs from the default one
    val currentLocaleFlow = flow {
        // The flow is cold, so the two codes are compared again for each collector, which gets one
        // value before completion.
        emit(getCurrentLocale().code != getDefaultLocaleUseCase().code)
    }

    /**
     * Later pages hold 20 items and the first load asks for 50. cachedIn lets collectors share
     * loaded pages for the view model's life instead of reloading them.
     */
    val resultsFlow = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = 50,
        ),
        pagingSourceFactory = { eventsDataSourceFactory.create() }
    ).flow.cachedIn(viewModelScope)

    override fun selectDate(selectedDate: String) {
        // Only a changed date is written, but invalidation below always runs, so picking the same
        // date again still reloads.
        if (selectedDate != eventsDataSourceFactory.selectedDate) {
            eventsDataSourceFactory.selectedDate = selectedDate
        }
        // Invalidation makes the Pager call create() again, so the next source reads the updated
        // date; when no source exists yet, nothing happens.
        eventsDataSourceFactory.dataSource?.invalidate()
    }

    override fun onCancelSelection() {
        mutableLoadingPair.value = Pair(first = false, second = true)
    }

    /** Loads the events list again (the toolbar's refresh item, pull to refresh). */
    fun refreshPagination() {
        // This is the same invalidation as selectDate, with the factory's date left unchanged.
        eventsDataSourceFactory.dataSource?.invalidate()
    }

    /** Reports that the events section was opened, for the school with [schoolId]. */
    fun sendSectionViewedEvent(schoolId: Long) {
        analytics.track("events_section_viewed", mapOf("organization_id" to schoolId))
    }

    fun selectEventById(id: Long?) {
        // Assigns null when eventsSource is unset or no filter's id equals id, which clears the
        // current selection.
        mutableEvents.value = eventsSource.value?.find { eventChoice -> eventChoice.id == id }
    }

    private companion object {
        /**
         * This is the size of pages after the first; the first load of 50 covers two and a half
         * pages.
         */
        const val PAGE_SIZE = 20
    }
}
