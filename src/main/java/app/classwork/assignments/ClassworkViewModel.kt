/*
 * Holds the classwork list's state: a cached Pager of assignments, the signed-in user, a title for
 * the selected class, and badge data. The paging source comes from assignmentsDataSourceFactory,
 * whose filter is set by onTabSelected before refresh invalidates the current source. Badge counts
 * flow from badgesNotifier into filterLiveData, and badgeState follows the class held in
 * classesRepository.
 */
package app.classwork.assignments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.badge.Badge as ValueItem2
import app.badges.BadgeSubscriptionManager
import app.classes.ClassesViewModel
import app.classroom.ClassroomFilterAction
import app.classwork.ClassworkFilterState
import app.schedule.ClassInfo
import app.serialization.mapData
import app.auth.GetAuthUserUseCase
import app.ui.NavigationViewModel
import app.ward.WardSelectionUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ClassworkViewModel(
    getAuthUser: GetAuthUserUseCase,
    getCurrentWardUseCase: WardSelectionUseCase,
    private val classesRepository: ClassesViewModel,
    private val assignmentsDataSourceFactory: ClassworkFilterState,
    private val badgesNotifier: BadgeSubscriptionManager
) : NavigationViewModel() {

    /**
     * Index into filterTypes; it only changes through onTabSelected.
     */
    var selectedFilterIndex = 0

    /** The filter tab shown (the list's created/submitted tabs), the name the list screen reads it under. */
    val selectedTabPosition: Int get() = selectedFilterIndex

    /**
     * Pages of 20, prefetching 20 ahead, with 50 on the first load; cachedIn keeps loaded pages in
     * viewModelScope, so a collector that restarts gets them without a new load.
     */
    val assignmentsFlow = Pager(
        config = PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
        pagingSourceFactory = { assignmentsDataSourceFactory.pagingSource() }
    ).flow.cachedIn(viewModelScope)


    /**
     * Starts at once and holds null until the first value arrives.
     */
    val authUserState = getAuthUser.invoke().mapData().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The tab position is the index here: 0 is created, 1 is submitted.
     */
    val filterTypes = arrayOf(
        ClassroomFilterAction.FILTER_CREATED,
        ClassroomFilterAction.FILTER_SUBMITTED
    )

    private val _filterLiveData = MediatorLiveData<ValueItem2?>()

    val filterLiveData: LiveData<ValueItem2?> = _filterLiveData

    /**
     * Emits only after all three flows have emitted, holding "" until then; featureLabelSuspend
     * with index 0 builds the title from them.
     */
    val selectedClassState:StateFlow<String?> = combine(
        getAuthUser.invoke(),
        getCurrentWardUseCase.observe(),
        classesRepository.state,
    ) { a, b, c ->
        featureLabelSuspend(0, a,b,c) as String

    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    init {
        // The sectionId is read once, from the state at construction, so later class changes do
        // not reach this call.
        val sectionId = classesRepository.state.value.data.sectionId
        badgesNotifier.launchBadgeMutation(
            sectionId,
            "classwork",
            viewModelScope
        )

        // A MediatorLiveData observes its sources only while it has active observers, so
        // filterLiveData updates only while something observes it.
        _filterLiveData.addSource(badgesNotifier.currentUserFlow.asLiveData()) {
            _filterLiveData.value = it
        }
    }

    /** What the list's paging sources are made from (the helpers refresh its last source). */
    val pager: ClassworkFilterState get() = assignmentsDataSourceFactory

    /** A tab of the filter bar was picked: the list shows that filter's classwork, loaded again. */
    fun onTabSelected(position: Int) {
        // The filter is stored before refresh so it is in place when the invalidated source is
        // replaced; a position outside 0..1 throws.
        selectedFilterIndex = position
        assignmentsDataSourceFactory.filter = filterTypes[position]
        refresh()
    }

    /** Loads the list again: its paging source is invalidated, the pager makes a new one. */
    fun refresh() {
        // If there is no current source, this does nothing.
        assignmentsDataSourceFactory.classworkList?.invalidate()
    }

    /**
     * Yields null for any state whose classInfo is not a ClassInfo.
     */
    val badgeState = classesRepository.state.map {
        (it.classInfo as? ClassInfo)?.let { classInfo ->
            badgesNotifier.getBadgesState(classInfo.arnId, classInfo.sectionId)
        }
    }.asLiveData()
}
