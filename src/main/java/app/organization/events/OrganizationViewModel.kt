package app.organization.events

import androidx.lifecycle.viewModelScope
import app.chat2.ChatUpdateLambda
import app.events.EventViewModel
import app.session2.GetCurrentSchoolUseCase
import app.usecase.GetSchoolsUseCase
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

        getSchoolsUseCase.observeSchools().onEach { dispatch(ChangeOrganizationsList(it)) }.launchIn(viewModelScope)
        getCurrentSchoolUseCase().onEach { dispatch(ChangeCurrentOrganization(it)) }.launchIn(viewModelScope)
    }

    override fun initialState() = ChangeOrganizationFavState(selectedOrgId = 0L, favoriteOrganizations = emptyList(), isSchool = false)
}
