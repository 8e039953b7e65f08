package activitylog

import app.pbis.api.BehaviorApi
import app.ward.WardSelectionUseCase
import paging.TaskExecutor

/**
 * What the activity log's pager makes its paging sources from; [filterId] is the class the log is
 * filtered by (null: all classes), [source] the paging source made last, refreshed when the filter changes.
 */
class ActivityLogDataSourceFactory(
    private val api: BehaviorApi,
    private val getCurrentWard: WardSelectionUseCase,
) {
    @JvmField var filterId: String? = null

    @JvmField var source: TaskExecutor? = null

    fun create(): TaskExecutor = TaskExecutor(api, getCurrentWard, filterId).also { source = it }
}
