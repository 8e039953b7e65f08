/*
 * Backs the forms list. It exposes a cached paging flow of forms, a one-shot locale flag flow and
 * the current school, and turns selection events into navigation.
 */
package app.sytalix.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.branelor.media.sytalix.details.models.FormV2UI
import app.session2.FormsDataSourceFactory
import app.session2.GetCurrentSchoolUseCase
import app.school.SuspendFlowAdapter
import app.paging.MultiPagingSource
import app.ui.NavigationViewModel
import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase

@Suppress("UNCHECKED_CAST")
internal class FormsV2ListViewModel(
    val formsDataSourceFactory: FormsDataSourceFactory,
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

    /**
     * Computed once when the view model is constructed, not on each read.
     */
    val currentSchool = getCurrentSchoolUseCase()


    /**
     * Pages are 30 items with a first load of 50, and a new page is fetched when 30 or fewer
     * loaded items remain beyond the visible ones.
     */
    val pagingFlow = Pager(
        config = PagingConfig(
            pageSize = 30,
            prefetchDistance = 30,
            initialLoadSize = 50
        ),
        pagingSourceFactory = {
            MultiPagingSource(formsDataSourceFactory.source, formsDataSourceFactory.mapper, formsDataSourceFactory.key)
                .also { formsDataSourceFactory.pagingSource = it } as PagingSource<Int, FormV2UI>
        }
    ).flow
        .cachedIn(viewModelScope)

    fun onEvent(event: FormsV2ListEvent) {
        // OnFormSelected is the only event case handled, and it navigates to the details screen
        // with the selected form.
        when (event) {
            is FormsV2ListEvent.OnFormSelected -> navigate(ActionFormsV2ListToFormV2DetailsFragment(event.form))
        }
    }
}
