/*
 * Holds the staff screen's selected school and search query and turns each change into a fresh
 * paging flow of staff through StaffFlowLambda case 0. That flow is cached for the view model's
 * lifetime. The view model also exposes current school, section and locale flows.
 */
package app.staff

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics.Analytics
import app.chat.flow.AttachmentsHelper
import app.localization.DefaultLocaleUseCase
import app.locale.GetCurrentLocaleUseCase
import app.session2.GetCurrentSchoolUseCase
import app.pagination.StaffDependencies
import app.classwork.assignments.FlowForwarder
import app.school.SchoolFlowProvider
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import school.School

class StaffViewModel(
    val analytics: Analytics,
    val staffDataSourceFactory: StaffDependencies,
    val mapper: AttachmentsHelper,
    val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentSectionUseCase: SchoolFlowProvider,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase
) : NavigationViewModel() {


    val currentSchool = getCurrentSchoolUseCase()
    val currentSection = getCurrentSectionUseCase.observeSchools()
    val stateCache = h2.P_2<Any?>()
    /**
     * A cold flow: valueChangeCollector runs again for each new collector.
     */
    val currentLocale = kotlinx.coroutines.flow.flow {
        valueChangeCollector(getCurrentLocale, getDefaultLocaleUseCase)
    }


    val selectedSchool: MutableStateFlow<Long?> = MutableStateFlow(null)
    val selectedSchoolFlow: StateFlow<Long?> = selectedSchool.asStateFlow()
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Both inputs start with a value, so the pair (null, "") is emitted at once. Each later change
     * to the school or the query emits a new pair, transformLatest cancels the previous pager, and
     * cachedIn shares the latest paging data in viewModelScope.
     */
    val uiState = combine(selectedSchoolFlow, searchQuery) { school, query -> Pair(school, query) }
        .transformLatest<Pair<Long?, String>, PagingData<Any>> {
            StaffFlowLambda(0, this@StaffViewModel).invoke(this, it)
        }
        .cachedIn(
            viewModelScope,
        )
}
