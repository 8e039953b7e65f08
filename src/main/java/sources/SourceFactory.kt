package sources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.Result
import app.media.menu.MediaMenuViewModel
import app.notifications.GetNotificationGroupsUseCase
import app.notifications.NotificationGroup

/**
 * The release build's merged paging-source factory (one class for several screens' pagers); [kind] 13 is the
 * media menu's: the subscription options, the notification groups [MediaMenuViewModel] lists.
 */
class SourceFactory(kind: Int, private val owner: Any) : () -> PagingSource<Int, NotificationGroup> {
    init {
        require(kind == 13) { "SourceFactory kind $kind: only the media menu's subscription options (13) are used" }
    }

    override fun invoke(): PagingSource<Int, NotificationGroup> =
        NotificationGroupsPagingSource((owner as MediaMenuViewModel).getNotificationGroupsUseCase)
}

/** The notification groups in pages of the requested size (the key is the first item's index). */
class NotificationGroupsPagingSource(private val useCase: GetNotificationGroupsUseCase) : PagingSource<Int, NotificationGroup>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationGroup> {
        val groups = when (val result = useCase.fetch()) {
            is Result.Success -> result.data
            is Result.Error -> return LoadResult.Error(result.exception ?: IllegalStateException("no notification groups"))
            Result.Loading -> emptyList()
        }
        val start = params.key ?: 0
        val end = minOf(start + params.loadSize, groups.size)
        return LoadResult.Page(
            data = if (start < end) groups.subList(start, end) else emptyList(),
            prevKey = if (start > 0) maxOf(0, start - params.loadSize) else null,
            nextKey = if (end < groups.size) end else null,
        )
    }

    override fun getRefreshKey(state: PagingState<Int, NotificationGroup>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.prevKey?.plus(state.config.pageSize)
    }
}
