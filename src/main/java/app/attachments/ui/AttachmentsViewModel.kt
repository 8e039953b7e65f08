package app.attachments.ui

import androidx.paging.PagingConfig
import androidx.paging.Pager
import app.coroutine2.PagingFlows
import app.coroutine2.SourceFactoryAdapter
import app.rooms.settings.RoomsFeatureFlags
import app.session2.DatasourceFactory
import app.ui.NavigationViewModel
import callbacks.KindFactory
import lifecycle.ViewModelScopes

class AttachmentsViewModel (val datasourceFactory: DatasourceFactory, val flagManager: RoomsFeatureFlags) : NavigationViewModel() {
    val pagingData = PagingFlows.cachedIn(
        Pager(
            SourceFactoryAdapter(KindFactory(14, this@AttachmentsViewModel), null),
            PagingConfig(20, 20, 50),
            null
        ).flow,
        ViewModelScopes.viewModelScope(this@AttachmentsViewModel)
    )
}
