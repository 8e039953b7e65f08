/*
 * Builds the streams the notifications screen observes: cached paged notifications, the current
 * school and section as LiveData, and a single flag saying whether the locale differs from the
 * default.
 */
package notifications.ui

import app.analytics.Analytics
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ui.NavigationViewModel
import app.helpers.RemoteDataMapper
import androidx.paging.PagingSource
import app.lambdas.LambdaDispatcher
import app.notification.ui.NotificationUI
import kotlinx.coroutines.flow.flow
import app.localization.DefaultLocaleUseCase
import app.locale.GetCurrentLocaleUseCase
import app.session2.GetCurrentSchoolUseCase
import app.school.SchoolFlowProvider

class NotificationsViewModel(
    val analytics: Analytics,
    val notificationsDataSourceFactory: RemoteDataMapper,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentSectionUseCase: SchoolFlowProvider,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase
) : NavigationViewModel() {

    /**
     * Pages of 20 load when 20 items remain, and the first load takes 50; cachedIn keeps loaded
     * pages in viewModelScope so a later collector reuses them.
     */
    val notificationsPagingFlow = Pager(
        config = PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
        pagingSourceFactory = {
            @Suppress("UNCHECKED_CAST")
            (LambdaDispatcher(4, this).invoke() as PagingSource<Any, NotificationUI>)
        }
    )
        .flow
        .cachedIn(viewModelScope)

    val currentSchoolState = getCurrentSchoolUseCase().asLiveData()

    val currentSectionState = getCurrentSectionUseCase.observeSchools().asLiveData()

    // Emits whether the current locale differs from the default one
    val localeFlow = flow { emit(getCurrentLocale().code != getDefaultLocaleUseCase().code) }

}
