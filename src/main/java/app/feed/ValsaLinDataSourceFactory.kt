package app.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import android.net.Uri
import app.school.SchoolFlowProvider
import com.branelor.media.combined.feed.provider.repository.remote.api.models.ValsaLinDTO
import javax.inject.Inject
import school.Section

/**
 * What the combined feed's pager makes its paging sources from: the feed of the current section, under the filter
 * chosen in the toolbar ([selectedId], null for the whole feed); keeps the paging source made last ([pageLoader]) so
 * that a change of filter can invalidate it (ValsaLinViewModel.setSelectedFilter).
 */
class ValsaLinDataSourceFactory @Inject constructor(
    private val api: ValsaLinApi,
    private val getCurrentSectionUseCase: SchoolFlowProvider,
) {
    var selectedId: Long? = null

    var pageLoader: PagingSource<Int, ValsaLinItem>? = null

    fun create(): PagingSource<Int, ValsaLinItem> = ValsaLinPagingSource(this).also { pageLoader = it }

    /** A page of the current section's combined feed: its items and the number of pages, null when it can't be had. */
    suspend fun fetch(page: Int, pageSize: Int): ValsaLinList? {
        val section = getCurrentSectionUseCase.firstSchool() as? Section ?: return null
        val response = try {
            api.getValsaLin(section.id, selectedId, page, pageSize)
        } catch (e: Exception) {
            return null
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return null
        return ValsaLinList(body.combinedFeeds.orEmpty().map(::toItem), lastPage(body.meta?.links?.last))
    }

    /** The number of the last page, from the page_no of the meta's last link (1 without one). */
    private fun lastPage(lastLink: String?): Int =
        lastLink?.let { Uri.parse(it).getQueryParameter("page_no")?.toIntOrNull() } ?: 1

    /** A news article ("article" source) or a live feed post. */
    private fun toItem(dto: ValsaLinDTO): ValsaLinItem {
        val images = dto.liveFeedImages.orEmpty().map {
            LiveFeedImage(it.id ?: 0L, it.url.orEmpty(), it.altText.orEmpty(), it.height ?: 400, it.width ?: 400)
        }
        val gallery = dto.galleryImages.orEmpty()
        return if (dto.source == "article") {
            ValsaLinNews(
                dto.id ?: 0L, dto.title.orEmpty(), dto.content.orEmpty(), dto.contentText.orEmpty(), dto.status.orEmpty(),
                dto.timeAgo.orEmpty(), dto.author.orEmpty(), dto.authorAvatar.orEmpty(), dto.coverImage.orEmpty(),
                dto.link.orEmpty(), images, gallery, dto.coverImage.orEmpty()
            )
        } else {
            ValsaLinLiveFeed(
                dto.id ?: 0L, dto.title.orEmpty(), dto.content.orEmpty(), dto.contentText.orEmpty(), dto.status.orEmpty(),
                dto.timeAgo.orEmpty(), dto.author.orEmpty(), dto.authorAvatar.orEmpty(), dto.coverImage.orEmpty(),
                dto.link.orEmpty(), images, gallery, images.firstOrNull()?.url ?: dto.coverImage.orEmpty()
            )
        }
    }
}

/** The combined feed's pages, numbered from 1. */
private class ValsaLinPagingSource(private val factory: ValsaLinDataSourceFactory) : PagingSource<Int, ValsaLinItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ValsaLinItem> {
        val page = params.key ?: 1
        val list = factory.fetch(page, params.loadSize) ?: return LoadResult.Error(Exception("The feed could not be loaded"))
        @Suppress("UNCHECKED_CAST")
        return LoadResult.Page(
            data = list.elements as List<ValsaLinItem>,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (page < list.totalPages) page + 1 else null
        )
    }

    override fun getRefreshKey(state: PagingState<Int, ValsaLinItem>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
