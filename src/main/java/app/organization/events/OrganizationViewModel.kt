package app.organization.events

import androidx.lifecycle.viewModelScope
import app.chat2.ChatUpdateLambda
import app.events.EventViewModel
import app.session2.GetCurrentSchoolUseCase
import app.usecase.GetSchoolsUseCase
import app.school.SetCurrentSchoolUseCase
import app.sections.SetCurrentSectionUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import organizations.ShowFavoritesChanged

/**
 * The organization (school) picker's favourites: the favourite organizations, the current one, and whether only
 * the favourites are shown. Its handlers are ChatUpdateLambda's cases 19-21.
 */
class OrganizationViewModel(
    getSchoolsUseCase: GetSchoolsUseCase,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
) : EventViewModel<OrganizationEvent, ChangeOrganizationFavState>() {

    init {
        on<ShowFavoritesChanged> { event, emit -> ChatUpdateLambda(this@OrganizationViewModel, null, 19)(event, emit) }
        on<ChangeOrganizationsList> { event, emit -> ChatUpdateLambda(this@OrganizationViewModel, null, 20)(event, emit) }
        on<ChangeCurrentOrganization> { event, emit -> ChatUpdateLambda(this@OrganizationViewModel, null, 21)(event, emit) }
        // A favourite picked: it becomes the current organization (the schools cache's current school and its section).
        on<SelectOrganization> { event, _ ->
            val schools = getSchoolsUseCase.repository
            event.organization?.let { SetCurrentSchoolUseCase(getSchoolsUseCase, SetCurrentSectionUseCase(getCurrentSchoolUseCase, schools), schools)(it.id) }
        }

        getSchoolsUseCase.observeSchools().onEach { dispatch(ChangeOrganizationsList(it)) }.launchIn(viewModelScope)
        getCurrentSchoolUseCase().onEach { dispatch(ChangeCurrentOrganization(it)) }.launchIn(viewModelScope)
    }

    /** The screen the picker was opened from (its ui source: the section's name, lower case). */
    var origin: String = ""
        private set

    fun setUiSource(source: String) {
        origin = source
    }

    /** The state as the favourites screen reads it. */
    @get:JvmName("stateFlow") // EventViewModel.getState() returns the state itself
    val state: StateFlow<ChangeOrganizationFavState> get() = states

    override fun initialState() = ChangeOrganizationFavState(selectedOrgId = 0L, favoriteOrganizations = emptyList(), isSchool = false)
}
