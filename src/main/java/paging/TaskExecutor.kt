package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.behavior.ActivityLogItem
import app.pbis.api.BehaviorApi
import app.ward.WardSelectionUseCase
import kotlinx.coroutines.flow.first

/**
 * The behaviour activity log's paging source (ActivityLogDataSourceFactory makes one per load): the
 * incentives the current ward (student) received, page by page ([BehaviorApi.getStudentIncentives], the
 * page token is the page number), only those of the class [courseId] when it is set.
 */
class TaskExecutor(
    private val api: BehaviorApi,
    private val getCurrentWard: WardSelectionUseCase,
    private val courseId: String?,
) : PagingSource<Int, ActivityLogItem>() {

    /** Loads the log again from its first page (the class filter changed). */
    fun refresh() = invalidate()

    override fun getRefreshKey(state: PagingState<Int, ActivityLogItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ActivityLogItem> = try {
        val ward = getCurrentWard.observeWards().first()
            ?: return LoadResult.Error(IllegalStateException("No student selected"))
        val response = api.getStudentIncentives(ward.internalId, params.key, params.loadSize, courseId)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            LoadResult.Error(IllegalStateException("Incentives not loaded (${response.code()})"))
        } else {
            val items = body.incentives.orEmpty().map {
                ActivityLogItem(
                    id = it.id.orEmpty(),
                    title = it.title.orEmpty(),
                    description = "",
                    teacherName = "",
                    className = it.className.orEmpty(),
                    points = it.value ?: 0,
                    type = it.type.orEmpty(),
                    createdAt = it.createdAt.orEmpty(),
                )
            }
            LoadResult.Page(items, prevKey = body.previousPageToken, nextKey = body.nextPageToken)
        }
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
