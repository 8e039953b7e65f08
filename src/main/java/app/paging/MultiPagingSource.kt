/*
 * Serves paged lists for several screens through one PagingSource. A kind code, fixed by whichever
 * public constructor is used, decides in load which repository or use case is called, how its
 * result becomes UI models, and whether keys are page numbers or server page tokens. The three
 * stored slots hold objects of different types for each kind, so every branch casts them back, and
 * only the public constructors keep the types and the kind matched. The numbered kinds share
 * pageOf for their keys, the token kinds build their pages directly, and getRefreshKey follows the
 * same split.
 */
package app.paging

import app.utils.StringUtils as NullableInts
import app.chat.data.ChatRepository
import app.messaging.ActivityFilter
import app.messaging.AnnouncementsList
import app.messaging.Messages
import app.notifications.NotificationQuery
import app.chat.mapper2.ChatDtoMapper
import app.forms2.GetSchoolAppMenuFormsUseCase
import app.forms2.GetSchoolMobileFormsUseCase
import app.chat2.ChatMapper
import util.HashUtil
import school.FeedSectionType
import school.Section
import app.coroutines.Success
import app.core.outcome.OutcomeSuccess
import app.serialization.ResultUtils
import app.helpers.MediaMappers
import app.helpers.UiHelpers
import app.chat.dto.ChatThreadMessagesList
import app.forms.FormsV2List
import app.liveFeed.LiveFeedList
import app.models.LiveFeedItem as LiveFeedItemUI
import app.session2.GetCurrentSchoolUseCase
import app.session2.MenuRepository
import app.mapping.MimeTypeParser
import news.NewsArticles
import sectionmappers.SectionUIDataMapper
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.media.sytalix.details.models.FormV2UI
import com.branelor.media.news.ui.model.NewsUI
import androidx.paging.PagingSource
import androidx.paging.PagingState

class MultiPagingSource : PagingSource<Any, Any> {

    /**
     * The object load calls for data: a MenuRepository for kinds 0 and 5, GetCurrentSchoolUseCase
     * for kind 6.
     */
    val useCase: Any
    /**
     * For kinds 1 and 2 this is the ActivityFilter, and for kind 6 it is the forms use case, so
     * the slot is not always a mapper.
     */
    val mapper: Any
    /**
     * Nullable because kinds 0, 3 and 5 accept null here, but kind 4 casts it straight to a
     * non-null String and kinds 1 and 2 use it as the MimeTypeParser.
     */
    val query: Any?
    val kind: Int

    // kinds: 0=news, 1=announcements, 2=messages, 3=chatThread, 4=mobileForms, 5=liveFeed, 6=menuForms
    private constructor(k: Int, u: Any, m: Any, q: Any?) {
        // Private so that no caller can pair a kind with objects whose types would fail the casts
        // in load.
        kind = k; useCase = u; mapper = m; query = q
    }

    constructor(u: GetCurrentSchoolUseCase, m: GetSchoolAppMenuFormsUseCase, q: SectionUIDataMapper) : this(6, u, m, q)
    constructor(u: MenuRepository, m: UiHelpers, q: Long?) : this(5, u, m, q)
    /**
     * Takes the same repository type as the liveFeed constructor, so only the second parameter's
     * type chooses kind 0 rather than kind 5.
     */
    constructor(u: MenuRepository, m: MediaMappers, q: Long?) : this(0, u, m, q)
    constructor(u: GetSchoolMobileFormsUseCase, m: ChatDtoMapper, q: String) : this(4, u, m, q)
    /**
     * The Byte is never stored; its presence alone selects kind 2 instead of kind 1.
     */
    constructor(u: NotificationQuery, m: ActivityFilter, q: MimeTypeParser, x: Byte) : this(2, u, m, q)
    constructor(u: NotificationQuery, m: ActivityFilter, q: MimeTypeParser) : this(1, u, m, q)
    constructor(u: ChatRepository, m: ChatMapper, q: String?) : this(3, u, m, q)

    /**
     * Builds the page for numbered kinds. Keys exist only inside the range 1..totalPages. For
     * example, page 1 of 3 gets no prevKey and a nextKey, while page 3 of 3 gets no nextKey. If
     * totalPages is 0, page 1 still ends paging. itemsBefore is the HashUtil-derived previous key
     * passed through orZero, multiplied by pageSize.
     */
    private fun pageOf(data: List<Any>, page: Int, totalPages: Int, pageSize: Int): LoadResult.Page<Any, Any> =
        LoadResult.Page(
            data = data,
            prevKey = if (page > 1) HashUtil.offset(-1, page) else null,
            nextKey = if (page < totalPages) HashUtil.offset(1, page) else null,
            // items before this page, derived from the previous page key
            itemsBefore = NullableInts.orZero(if (page > 1) HashUtil.offset(-1, page) else null) * pageSize
        )

    /**
     * Any failed result becomes LoadResult.Error with a bare Exception, so the caller sees no
     * cause.
     */
    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> = when (kind) {
        0 -> {
            // The first load has no key, so numbered kinds start at page 1.
            val page = params.key as Int? ?: 1
            val result = (useCase as MenuRepository).fetch(query as Long?, page, params.loadSize)
            if (!ResultUtils.isSuccess(result)) LoadResult.Error(Exception()) else {
                val data = (result as Success).result as NewsArticles
                val items = data.articles.map { a ->
                    NewsUI(a.id, a.title, a.content, a.contentText, a.timeAgo, a.author, a.authorAvatar, a.coverImage, a.link, a.galleryImages)
                }
                pageOf(items, page, data.totalPages, params.loadSize)
            }
        }
        1 -> {
            // The filter name is sent only for the unread filter, and any other filter sends null.
            val filter = (mapper as ActivityFilter).takeIf { it == ActivityFilter.ACTIVITY_FILTER_UNREAD }?.name
            val result = (useCase as NotificationQuery).queryCount(params.loadSize, params.key as String?, filter)
            if (!ResultUtils.isSuccess(result)) LoadResult.Error(Exception()) else {
                val data = result.lazyValue.value as AnnouncementsList?
                val items = data?.announcements?.map { (query as MimeTypeParser).toAnnouncementUI(it) } ?: emptyList()
                // Paging stops when the token is empty or when this page mapped to no items.
                val next = (result.lazyValue.value as AnnouncementsList).nextPageToken.let { t -> t.takeIf { it.length > 0 }?.takeIf { items.isNotEmpty() } }
                // The token kinds move forward only, so prevKey is always null.
                LoadResult.Page(prevKey = null, nextKey = next, data = items)
            }
        }
        2 -> {
            val filter = (mapper as ActivityFilter).takeIf { it == ActivityFilter.ACTIVITY_FILTER_UNREAD }?.name
            val result = (useCase as NotificationQuery).queryCount(params.loadSize, params.key as String?, filter)
            if (!ResultUtils.isSuccess(result)) LoadResult.Error(Exception()) else {
                val data = result.lazyValue.value as Messages
                val items = data.messages.map { (query as MimeTypeParser).toMessageUI(it) }
                val next = data.nextPageToken?.takeIf { it.length > 0 }?.takeIf { items.isNotEmpty() }
                LoadResult.Page(prevKey = null, nextKey = next, data = items)
            }
        }
        3 -> {
            // Blank and missing keys both become a null token, which requests the first page.
            val key = params.key as String? ?: ""
            val pageToken = key.takeIf { !it.isBlank() }
            // the thread's messages with attachments (ChatRepository.getAttachments), for the reader
            val result = (useCase as ChatRepository).let { it.getAttachments((query as String?).orEmpty(), it.currentUserId(), pageToken) }
            if (result !is OutcomeSuccess) LoadResult.Error(Exception()) else {
                val data = result.value as ChatThreadMessagesList
                val items = mutableListOf<Any>()
                // Each message adds one item per attachment, and every item carries its message's
                // createdAt. A message without attachments adds nothing, so a page can be empty
                // even when messages came back.
                data.messages.forEach { msg ->
                    items.addAll((mapper as ChatMapper).let { m -> msg.messageAttachments.map { a -> m.messageAttachmentToAttachmentUI(a, msg.createdAt) } })
                }
                val next = data.previousPageToken?.takeIf { it.length > 0 }
                // The next token is kept only when it is non-empty and the check on totalCount
                // also passes.
                val nextKey = data.nextPageToken.takeIf { it.length > 0 }?.takeIf { android.support.v4.media.session.a_2.A(data.totalCount) }
                LoadResult.Page(prevKey = next, nextKey = nextKey, data = items)
            }
        }
        4 -> {
            val page = params.key as Int? ?: 1
            val result = (useCase as GetSchoolMobileFormsUseCase).loadMobileAppForms(query as String, page, params.loadSize)
            if (!ResultUtils.isSuccess(result)) LoadResult.Error(Exception()) else {
                val data = (result as Success).result as FormsV2List
                val items = data.forms.map { c -> FormV2UI(c.id, c.name, c.closeDate, c.uniqueId, c.brandId, c.description) }
                pageOf(items, page, data.totalPages, params.loadSize)
            }
        }
        5 -> {
            val page = params.key as Int? ?: 1
            val result = (useCase as MenuRepository).fetch(query as Long?, page, params.loadSize)
            if (!ResultUtils.isSuccess(result)) LoadResult.Error(Exception()) else {
                val data = (result as Success).result as LiveFeedList
                val items = data.liveFeed.map { item ->
                    val images = item.liveFeedImages.map { i -> AttachmentUI(i.id.toString(), i.altText, i.url, "image/*") }
                    LiveFeedItemUI(item.id, item.status, item.author, item.timeAgo, item.avatar, images)
                }
                pageOf(items, page, data.totalPages, params.loadSize)
            }
        }
        else -> {
            // Runs on every load, but its sections are returned only on the first one.
            val school = (useCase as GetCurrentSchoolUseCase).getCurrentSchool()
            val sections = school.sections
            // The first load returns the school's sections with nextKey 1, so the next load moves
            // on to forms page 1.
            if (params.key == null) LoadResult.Page(prevKey = null, nextKey = 1, data = sections) else {
                val page = params.key as Int? ?: 1
                val result = (mapper as GetSchoolAppMenuFormsUseCase).loadSchoolAppMenuForms(page, params.loadSize)
                if (!ResultUtils.isSuccess(result)) LoadResult.Error(Exception()) else {
                    val data = (result as Success).result as FormsV2List
                    val items = data.forms.map { f ->
                        Section(f.id.toLong(), f.name, f.formWhiteIcon, emptyList(), "", FeedSectionType.FORMS_V2_DETAIL, 0)
                    }
                    pageOf(items, page, data.totalPages, params.loadSize)
                }
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Any, Any>): Any? = when (kind) {
        // The token kinds always refresh from the start, because their keys cannot be rebuilt from
        // a position.
        1, 2, 3 -> null
        else -> state.anchorPosition?.let { pos ->
            (state.closestPageToPosition(pos)?.prevKey as Int?)?.let { HashUtil.offset(1, it) }
                ?: (state.closestPageToPosition(pos)?.nextKey as Int?)?.minus(1)
        }
    }
}
