/*
 * Holds a paged forms flow cached in viewModelScope, ward state, and pending and complete counts
 * read from a RoomsFormsLists that is created only on first use. Each paging source is built from
 * the repository's current values. The init block calls execute() on the ward use case a second
 * time, apart from wardStream, and passes it along with a CurrentWardAction for this model.
 */
package app.forms4

import app.analytics.Analytics
import app.chat.data.ChatFlowWrapper
import app.coroutines.resume.FormsRepository
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.coroutines.resume.ItemsLoader
import app.model3.Ward
import app.serialization.ResultUtils
import app.ui.NavigationViewModel
import app.ward.WardSelectionUseCase

class FormsViewModel(
    val analytics: Analytics,
    getCurrentWardUseCase: WardSelectionUseCase,
    val formsDataSourceFactory: FormsRepository
) : NavigationViewModel() {

    /**
     * The first load asks for 50 items, then pages of 20, and prefetches when within 20 items of
     * an edge. It can be built before the fields below because it reads only the constructor's
     * repository.
     */
    val pagedForms = getPagedForms()

    val wardState = h2.P_2(0)
    val wardIdState = wardState

    var selectedTab = 0
    var wardFilter: Ward? = null
    val roomsForms by lazy { RoomsFormsLists(this) }
    val pendingCount get() = roomsForms.pendingCount
    val completeCount get() = roomsForms.completeForms.value.size

    val wardStream =
        hm.m_2.z(
            ChatFlowWrapper(ResultUtils.mapResult(getCurrentWardUseCase.execute()), this, 6),
            h2.c0_2.l(this),
            hm.n0_2.a,
            ""
        )

    init {
        hm.m_2.w(
            hm.r_2(getCurrentWardUseCase.execute(), CurrentWardAction(this, null), 2),
            h2.c0_2.l(this)
        )
    }

    // The paging source factory is the lambda the release build filed as LambdaDispatcher 29.
    @JvmName("createPagedForms")
    private fun getPagedForms() =
        Pager(
            PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
            null
        ) {
            // A new loader is made each time the Pager asks for a source, with the query and
            // filter as they are then. Storing it leaves the repository holding the newest one.
            ItemsLoader(formsDataSourceFactory.getFormsUseCase, formsDataSourceFactory.mapper, formsDataSourceFactory.query, formsDataSourceFactory.selectedFilter)
                .also { formsDataSourceFactory.pagingSource = it }
        }.flow
        .cachedIn(viewModelScope)

}
