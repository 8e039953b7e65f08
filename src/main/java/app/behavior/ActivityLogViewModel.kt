package app.behavior

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import activitylog.ActivityLogDataSourceFactory
import app.classes.ClassesViewModel
import app.ui.NavigationViewModel

class ActivityLogViewModel(
    val dataSourceFactory: ActivityLogDataSourceFactory,
    val classesRepository: ClassesViewModel
) : NavigationViewModel() {

    val pagingFlow =
        Pager(
            config = PagingConfig(
                pageSize = 50,
                initialLoadSize = 50,
                prefetchDistance = 50
            ),
            pagingSourceFactory = { dataSourceFactory.create() }
        ).flow.cachedIn(viewModelScope)

}
