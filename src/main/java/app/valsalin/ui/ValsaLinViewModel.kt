package app.valsalin.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics.Analytics
import app.chat.flow.AttachmentsHelper
import app.chat.model.NamedValue
import app.notifications.GetNotificationGroupsUseCase as SessionStore
import androidx.paging.PagingSource as DashboardPageLoader
import app.feed.ValsaLinDataSourceFactory
import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import app.repository.AppRepository
import app.preferences.PreferencesStore
import app.school.SuspendFlowAdapter
import app.session2.GetCurrentSchoolUseCase
import app.ui.AuthMapper
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.Flow

class ValsaLinViewModel(
  val analytics: Analytics,
  private val valsaLinDataSourceFactory: ValsaLinDataSourceFactory,
  private val schoolAppRepository: AppRepository,
  private val mapper: AttachmentsHelper,
  getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
  getCurrentLocale: GetCurrentLocaleUseCase,
  getDefaultLocaleUseCase: DefaultLocaleUseCase,
  val getNotificationGroupsUseCase: SessionStore,
  private val valsaLinUIMapper: AuthMapper,
  /** The permission prompts' flags ("not now" of the personalize card and of the OS permission). */
  val permissions: PreferencesStore
) : NavigationViewModel() {
  /** Opens the gallery on a live feed post's images, at the one tapped. */
  fun openLiveFeed(post: app.models.LiveFeedItem, position: Int) {
    // URLs keep the attachments' order, so position indexes the post's attachments.
    navigate(ActionValsaLinToGalleryActivity(post.attachments.map { it.url }.toTypedArray(), position))
  }

  /** Opens a news article of the feed. */
  fun openNews(news: com.branelor.media.news.ui.model.NewsUI) {
    navigate(ActionValsaLinToNewsDetailsFragment(news))
  }

  /** Reports that the combined feed section was opened, for the school with [schoolId]. */
  fun sendSectionViewedEvent(schoolId: Long) {
    analytics.tracker.track("combined_feed_section_viewed", mapOf("organization_id" to schoolId), analytics2.AnalyticsNoProps)
  }

  fun setSelectedFilter(item: NamedValue?) {
    val filters = filtersView.value
    // A null item, or one whose entityId is not in the current filters, clears the selection.
    selectedFilter.value = if (item != null) filters?.find { it.entityId == item.entityId } else null
    val selectedFilterId = selectedFilter.value?.entityId
    // Reload the feed only when the selected filter actually changed
    if (selectedFilterId != valsaLinDataSourceFactory.selectedId) {
      // Set before invalidate so the loader the pager creates next sees the new id; with no loader
      // yet, nothing reloads.
      valsaLinDataSourceFactory.selectedId = selectedFilterId
      valsaLinDataSourceFactory.pageLoader?.invalidate()
    }
  }

  /** The notification prompt was put off ("not now"): the feed's embedded prompt hides. */
  val permissionPromptDismissed = schoolAppRepository.authState
  /**
   * Converted to LiveData, so the school flow is collected only while observed.
   */
  val currentSchool = getCurrentSchoolUseCase().asLiveData()

  val selectedFilter = MutableLiveData<NamedValue?>()
  val filters = MutableLiveData<List<NamedValue>>()
  /**
   * Read-only view of filters, used for the lookup in setSelectedFilter.
   */
  private val filtersView: LiveData<List<NamedValue>> = filters

  val localeFlow = SuspendFlowAdapter<Boolean>(
    LocaleFlowCollector(
      getCurrentLocale,
      getDefaultLocaleUseCase
    )::invoke
  )

  /**
   * Pages of 20 with a first load of 50, fetching more within 20 items of either end; cachedIn
   * keeps loaded pages until the view model is cleared, so a recreated view resumes without
   * reloading.
   */
  val pagingFlow: Flow<PagingData<Any>> = Pager(
    PagingConfig(
      pageSize = 20,
      prefetchDistance = 20,
      initialLoadSize = 50
    ),
    pagingSourceFactory = { valsaLinDataSourceFactory.create() as DashboardPageLoader<Int, Any> }
  ).flow.cachedIn(viewModelScope)
}
