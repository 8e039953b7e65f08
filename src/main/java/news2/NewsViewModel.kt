/*
 * Hilt view model for the news screens. It holds the current school as a loading, loaded or error
 * state, the current section, the locale, a cached news pager, and a selected article taken from
 * articlesState.
 */
package news2

import app.analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ui.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import app.helpers.MediaMappers
import school.Filter as Article
import school.Section
import app.session2.GetCurrentSchoolUseCase
import repository.NewsDataSourceFactory
import app.school.SchoolFlowProvider as GetCurrentSectionUseCase

@HiltViewModel
class NewsViewModel @Inject constructor(
    val analytics: Analytics,
    val newsDataSourceFactory: NewsDataSourceFactory,
    val mapper: MediaMappers,
    val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getCurrentSectionUseCase: GetCurrentSectionUseCase,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase,
) : NavigationViewModel() {

    /** The current school's news data: loading until the school is known, then loaded (and when). */
    val currentSchool: Flow<SchoolDataState?> = getCurrentSchoolUseCase()
        .map<school.School, SchoolDataState?> { SchoolDataState.Loaded(java.time.Instant.now().toString()) }
        .onStart { emit(SchoolDataState.Loading) }
        .catch { emit(SchoolDataState.Error) }
    /**
     * The schools flow is cast to Flow<Section?> and nulls are dropped, so collectors see only
     * non-null sections.
     */
    @Suppress("UNCHECKED_CAST")
    val currentSection = (getCurrentSectionUseCase.observeSchools() as Flow<Section?>).filterNotNull()
    private val selectedArticleState = MutableLiveData<Article?>()

    /**
     * This must be filled before selectArticle is called, because it is the only list
     * selectArticle searches.
     */
    val articlesState = MutableLiveData<List<Article>>()
    val selectedArticle: LiveData<Article?> = selectedArticleState

    /** The news filter the pager loads and its last paging source (FeedRenderer invalidates it). */
    val filterState: NewsDataSourceFactory get() = newsDataSourceFactory

    /**
     * Emits once per collection: the current locale, or the default locale when the current one is
     * null.
     */
    val localeFlow = flow {
        emit(getCurrentLocale() ?: getDefaultLocaleUseCase())
    }

    /**
     * Loads 50 items first, then pages of 20, and starts the next load within 20 items of the end.
     * cachedIn keeps loaded pages in viewModelScope across collectors, and each new source comes
     * from the factory's create().
     */
    val pagingData = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20,
            initialLoadSize = 50,
        ),
        pagingSourceFactory = { newsDataSourceFactory.create() },
    ).flow.cachedIn(viewModelScope)

    /** The filter chosen in a selection sheet (DispatchLambda 12). */
    fun onArticleSelected(articleId: Long) = selectArticle(articleId)

    /**
     * A null id, a null articlesState or no match all set the selection to null. For example, with
     * ids 1 and 2, selectArticle(3) clears it.
     */
    fun selectArticle(articleId: Long?) {
        selectedArticleState.value =
            articlesState.value?.firstOrNull {
                it.id == articleId
            }
    }
}
