/*
 * Backs the athletics events screen: a paged list of events, plus the calendar, filter and
 * navigation state around it. The list pages come from athleticsDataSourceFactory. selectFilters
 * and selectDate both write the chosen filter ids (and the date) into that factory, then
 * invalidate the paging source the factory reports, so the Pager builds a new source that loads
 * with them. The filter choice itself lives here in filterIds and is copied into the factory on
 * each of those calls.
 */
package app.athletics2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.analytics.Analytics
import app.chat.flow.AttachmentsHelper
import app.core.ApplicationComponent
import app.chat.model2.ClassesUiState
import calendar.AddEventToCalendarUseCase
import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import app.pagination2.CalendarViewModel
import app.school.SchoolFlowProvider
import app.school.SuspendFlowAdapter
import app.session2.AnnouncementsDataSourceFactory
import app.session2.GetCurrentSchoolUseCase
import app.util.BundleEntry

/**
 * defaultDispatchersProvider and getDatesWithEventsUseCase go only to CalendarViewModel. The
 * school, section and locale parameters are read only while the fields below are initialized.
 */
class AthleticsViewModel(
    val analytics: Analytics,
    defaultDispatchersProvider: AttachmentsHelper,
    internal val athleticsDataSourceFactory: AthleticsDataSourceFactory,
    private val mapper: AttachmentsHelper,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentSectionUseCase: SchoolFlowProvider,
    getDatesWithEventsUseCase: AnnouncementsDataSourceFactory,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase,
    val addAthleticsEventToCalendarUseCase: AddEventToCalendarUseCase,
    private val calendarResourceProvider: ApplicationComponent,
    private val shareTextManager: ApplicationComponent,
    val openInMapsManager: ApplicationComponent
) : CalendarViewModel(
    getDatesWithEventsUseCase,
    defaultDispatchersProvider
) {
    /** The share sheet and the app's resources, under the names the list's buttons use. */
    val shareManager get() = shareTextManager
    val resourceProvider get() = calendarResourceProvider

    /** Messages for the screen (a share, the calendar or the maps app that failed), each shown once. */
    val uiEvents = MutableLiveData<ClassesUiState?>()

    private val mutableEvents: MutableLiveData<HList?> = MutableLiveData()

    val events2: LiveData<HList?>
        get() = mutableEvents

    private val mutableSelectedDay: MutableLiveData<PiSubmitHolder?> = MutableLiveData<PiSubmitHolder?>()

    val selectedDate2: LiveData<PiSubmitHolder?>
        get() = mutableSelectedDay

    val mutableIsRefreshing: MutableLiveData<List<school.Filter>?> = MutableLiveData() // the section's team filters

    /**
     * Starts as BundleEntry(false, false), so observers get a value at once. onCancelSelection is
     * the only write in this class, and mutableCalendarState hands out this same object for others
     * to write.
     */
    private val mutableRefreshFlag: MutableLiveData<BundleEntry?> =
        MutableLiveData<BundleEntry?>(BundleEntry(false, false))
    val refreshFlag: LiveData<BundleEntry?>
        get() = mutableRefreshFlag

    /** The calendar's state (shown, selection cleared), as the toolbar's calendar button toggles it. */
    val mutableCalendarState get() = mutableRefreshFlag
    val calendarState get() = refreshFlag

    override fun onCancelSelection() {
        mutableRefreshFlag.setValue(BundleEntry(false, true))
    }

    /**
     * The base CalendarViewModel gets the read-only events2 view of mutableEvents as its key.
     */
    override fun getCurrentKey(): LiveData<*> = events2

    /**
     * Returns the same object as selectedDate2, for callers that want a method.
     */
    fun getSelectedDateLiveData(): LiveData<PiSubmitHolder?> {
        return selectedDate2
    }

    val localeState =
        SuspendFlowAdapter(
                SliderChangeListener(getCurrentLocale, getDefaultLocaleUseCase, null)
        )

    /**
     * Each time a source is invalidated, Pager calls this lambda again for a fresh
     * ObservableFlowPackage over the same factory. cachedIn keeps loaded pages in viewModelScope,
     * so collectors share them. The first load asks for 50 items, later loads for 20.
     */
    val pagedEvents = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50)
    ) { ObservableFlowPackage(data = athleticsDataSourceFactory) }
        .flow
        .cachedIn(viewModelScope)

    /**
     * Replaced by a copy in selectFilters. selectDate copies it back into the factory, so the
     * factory's list is rebuilt from it before every date reload.
     */
    private var filterIds: MutableList<Any?> = ArrayList<Any?>()

    /** The team filters picked in the filters sheet ([selectFilters]): the list shows their games, from its top. */
    val filterIsActive = MutableLiveData(false)
    val goToTop = MutableLiveData<Boolean?>()
    val selectedFilterIds: List<Any?> get() = filterIds
    /**
     * For example, selectFilters(listOf(3L, 7L)) sets filterIsActive to true, makes the factory
     * hold 3 and 7, reloads and asks the list to scroll up. An empty list sets filterIsActive to
     * false and leaves the factory with no ids.
     */
    fun selectFilters(ids: List<Long>) {
        filterIds = ids.toMutableList()
        filterIsActive.value = ids.isNotEmpty()
        // The factory's list is refilled before the invalidate call, so anything reading it on
        // reload sees the new ids.
        athleticsDataSourceFactory.getFilterIds().apply { clear(); addAll(ids) }
        // With no current paging source this call is skipped, but the ids still wait in the
        // factory.
        athleticsDataSourceFactory.getPagingSource()?.invalidate()
        goToTop.value = true
    }
    // The toolbar's navigation closes the screen: the screen pops itself when this emits
    val navigationEvents = kotlinx.coroutines.flow.MutableSharedFlow<Unit>()
    /**
     * The shared flow has no replay or buffer, so emit waits for current collectors, and the event
     * is dropped if none is collecting.
     */
    fun closeScreen() { viewModelScope.launch { navigationEvents.emit(Unit) } }

    override fun selectDate(
        selectedDate: String
    ) {
        // Both filterIds and the factory's list are built separately by this class, so clearing
        // the factory's list leaves filterIds intact.
        val list = filterIds
        athleticsDataSourceFactory.getFilterIds().clear()
        athleticsDataSourceFactory.getFilterIds().addAll(list)

        // The date is written only when it differs, but the reload below runs either way, so
        // picking the same day again still refreshes with the current filters.
        if (selectedDate !=
            athleticsDataSourceFactory.getSelectedDate()
        ) {
            athleticsDataSourceFactory.setSelectedDate(selectedDate)
        }

        // Reloads the paged events with the updated filters and date
        athleticsDataSourceFactory.getPagingSource()?.invalidate()
    }


    /**
     * Like currentSchool, collected only while the LiveData has active observers.
     */
    val currentSection = getCurrentSectionUseCase.observeSchools().asLiveData()

    val currentSchool = getCurrentSchoolUseCase.invoke().asLiveData()
}
