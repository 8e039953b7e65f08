/*
 * Exposes one paged stream that survives configuration changes; cachedIn(viewModelScope) keeps
 * loaded pages and replays them to each new collector.
 */
package app.attachments.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.paging.MultiPagingSource
import app.rooms.settings.RoomsFeatureFlags
import app.session2.DatasourceFactory
import app.ui.NavigationViewModel

class AttachmentsViewModel (val datasourceFactory: DatasourceFactory, val flagManager: RoomsFeatureFlags) : NavigationViewModel() {
    // The paging source factory is the lambda the release build filed as LambdaDispatcher 14.
    val pagingData =
        Pager(
            PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
            null
        ) {
            // Each source Paging creates is also stored on datasourceFactory.pagingSource,
            // replacing the previous one.
            MultiPagingSource(datasourceFactory.source, datasourceFactory.mapper, datasourceFactory.key)
                .also { datasourceFactory.pagingSource = it }
        }.flow
        .cachedIn(viewModelScope)
}
