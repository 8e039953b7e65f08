package app.livefeed

import app.analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.chat.flow.AttachmentsHelper
import app.school.SchoolFlowProvider
import app.school.SuspendFlowAdapter
import app.session2.GetCurrentSchoolUseCase
import app.session2.SessionHelper
import app.ui.NavigationViewModel
import h2.P_2
import app.localization.DefaultLocaleUseCase
import app.locale.GetCurrentLocaleUseCase
import posts.LiveFeedPost
import app.coroutine2.M_2
import app.coroutine2.X0_2
import app.coroutine2.Y0_2
import app.coroutine2.z0_2

class LiveFeedViewModel(
    private val analytics: Analytics,
    private val liveFeedDataSourceFactory: SessionHelper,
    private val mapper: AttachmentsHelper,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase,
    private val getCurrentSectionUseCase: SchoolFlowProvider
) : NavigationViewModel() {

    val currentSchool = getCurrentSchoolUseCase()
    val currentSection = getCurrentSectionUseCase()
    private val _pagingStatus = P_2<Any>()
    val pagingStatus: P_2<Any> = _pagingStatus
    private val _selectedPost = P_2<LiveFeedPost>()
    val selectedPost: P_2<LiveFeedPost> = _selectedPost
    private val _items = P_2<List<LiveFeedPost>>()

    val pagingData =
        M_2.d(
            z0_2(
                X0_2(
                    {
                        PagingSource(
                            currentSchool = currentSchool,
                            currentSection = currentSection,
                            liveFeedDataSourceFactory = liveFeedDataSourceFactory,
                            mapper = mapper,
                            items = _items,
                            pagingStatus = _pagingStatus
                        )
                    },
                    null
                ),
                Y0_2(20, 20, 50),
                null
            ).e,
            viewModelScope
        )

    // Emits true when the current locale code differs from the default one.
    val postsSectionLocaleRefreshFlow = SuspendFlowAdapter {
        val previousLocalCode = getCurrentLocale().code
        val currentLocaleCode = getDefaultLocaleUseCase().code
        it.emit(!(previousLocalCode == currentLocaleCode))
    }

    fun selectItem(
        localPostId: Long?
    ) {
        _selectedPost.k(
            _items.d()?.find {
                it.id == localPostId

            }
        )
    }
}
