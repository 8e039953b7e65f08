package app.sytalix.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.session2.FormsDataSourceFactory
import app.session2.GetCurrentSchoolUseCase
import app.school.SuspendFlowAdapter
import app.ui.NavigationViewModel
import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase

internal class FormsV2ListViewModel(
    private val formsDataSourceFactory: FormsDataSourceFactory,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase
) : NavigationViewModel() {

    val localeStore: SuspendFlowAdapter<Boolean> =
        SuspendFlowAdapter(
            FormsV2ListLocaleCollector(
                getCurrentLocale,
                getDefaultLocaleUseCase
            )
        )

    val currentSchool = getCurrentSchoolUseCase()


    val pagingFlow = Pager(
        config = PagingConfig(
            pageSize = 30,
            prefetchDistance = 30,
            initialLoadSize = 50
        ),
        pagingSourceFactory = FormsPagingSourceFactory(
            formsDataSourceFactory,
            this
        )
    ).flow
        .cachedIn(viewModelScope)

    fun onEvent(event: FormsV2ListEvent) {
        when (event) {
            is FormsV2ListEvent.OnFormSelected -> navigate(ActionFormsV2ListToFormV2DetailsFragment(event.form))
        }
    }
}
