package app.organization.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model2.PreferencesStore
import app.organization.OrganizationRepository
import app.school.SetCurrentSchoolUseCase
import app.usecase.GetSchoolsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import school.School

/**
 * The schools menu's view model (SchoolsMenuBottomSheetDialog, shared by the activity's screens): the district's
 * schools to switch to, the current one, and the schools the user subscribes to (the favourites the menus list).
 */
@HiltViewModel
class SchoolsMenuViewModel @Inject constructor(
    getSchoolsUseCase: GetSchoolsUseCase,
    private val setCurrentSchoolUseCase: SetCurrentSchoolUseCase,
    private val organizationRepository: OrganizationRepository,
    /** The app's settings: what the menu has already shown the user (its prompt, its subscribe button). */
    val preferences: PreferencesStore,
) : ViewModel() {

    /** The screen the menu was opened from (its ui source). */
    var source: String = ""
        private set

    fun setQuery(source: String) {
        this.source = source
    }

    /** The district's schools, each with its subscribed (favourite) flag; empty until they are loaded. */
    val schoolsFlow: StateFlow<List<School>> =
        getSchoolsUseCase.observeSchools().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** True while the schools are being loaded (none have arrived yet). */
    val loadingStateFlow: StateFlow<Boolean> =
        schoolsFlow.map { it.isEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** Whether subscribing to schools is offered (there is more than one to choose from); null until the schools are loaded. */
    val refreshing: StateFlow<Boolean?> =
        schoolsFlow.map { if (it.isEmpty()) null else it.size > 1 }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** True while the sheet shows the subscribe list (the schools' check boxes) instead of the schools to switch to. */
    val visibleState = MutableStateFlow(false)

    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    /** The current school's id. */
    val selectedSchoolId: StateFlow<Long> get() = organizationRepository.cache.currentSchoolId

    /** [school] becomes the current school. */
    fun selectSchool(school: School): Job = viewModelScope.launch { setCurrentSchoolUseCase(school.id) }

    /** Subscribes to [school] or not: the subscribed schools are the ones the menus list. */
    fun setSubscribed(school: School, subscribed: Boolean): Job =
        viewModelScope.launch { organizationRepository.syncCachedSchools(school.id, subscribed) }
}
