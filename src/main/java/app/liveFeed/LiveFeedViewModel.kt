package app.livefeed

import app.analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.chat.flow.AttachmentsHelper
import app.school.SchoolFlowProvider
import app.school.SuspendFlowAdapter
import app.session2.GetCurrentSchoolUseCase
import app.ui.NavigationViewModel
import h2.P_2
import app.localization.DefaultLocaleUseCase
import app.locale.GetCurrentLocaleUseCase
import school.Filter as LiveFeedPost
import school.Section
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.models.LiveFeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class LiveFeedViewModel(
    val analytics: Analytics,
    private val liveFeedDataSourceFactory: LiveFeedDataSourceFactory,
    private val mapper: AttachmentsHelper,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase,
    val currentSectionUseCase: SchoolFlowProvider
) : NavigationViewModel() {

    val currentSchool = getCurrentSchoolUseCase()
    @Suppress("UNCHECKED_CAST")
    val currentSection = (currentSectionUseCase.observeSchools() as Flow<Section?>).filterNotNull()
    val mutablePagingStatus = P_2<Any>()
    val pagingStatus: P_2<Any> = mutablePagingStatus
    private val _selectedPost = P_2<LiveFeedPost>()
    val selectedPost: P_2<LiveFeedPost> = _selectedPost
    val mutableItems = P_2<List<LiveFeedPost>>()

    /** A link of a post to open outside the app (the fragment opens each one it receives). */
    val openLinkEvent = androidx.lifecycle.MutableLiveData<String?>()

    fun openLink(url: String) {
        openLinkEvent.value = url
    }

    /** The live feed filter the pager loads and its last paging source (FeedRenderer invalidates it). */
    val filterState: LiveFeedDataSourceFactory get() = liveFeedDataSourceFactory

    /**
     * First load fetches 50 items, later pages 20 each, and the next page is requested within 20
     * items of the end. cachedIn keeps loaded pages in viewModelScope so new collectors reuse
     * them. Each invalidation calls the factory for a fresh source.
     */
    val pagingData =
        Pager<Int, LiveFeedItem>(
            PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
            null,
                    { liveFeedDataSourceFactory.create() },
        ).flow.cachedIn(
            viewModelScope
        )

    // Emits true when the current locale code differs from the default one.
    val localeFlow = SuspendFlowAdapter {
        val previousLocalCode = getCurrentLocale().code
        val currentLocaleCode = getDefaultLocaleUseCase().code
        it.emit(!(previousLocalCode == currentLocaleCode))
    }

    /** Opens the gallery on the post's images, at the one tapped. */
    fun openAttachment(item: LiveFeedItem, position: Int) {
        // URLs keep attachment order, so position indexes the same list the gallery receives.
        navigate(LiveFeedToGalleryDirections(item.attachments.map { it.url }.toTypedArray(), position))
    }

    fun selectItem(
        localPostId: Long?
    ) {
        // A null list, a null id or an id with no matching post passes null on.
        _selectedPost.k(
            mutableItems.d()?.find {
                it.id == localPostId

            }
        )
    }
}
