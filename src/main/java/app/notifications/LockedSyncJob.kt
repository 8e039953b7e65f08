package app.notifications

import app.messaging.AnnouncementsList
import app.messaging.CountPair
import app.messaging.Messages
import app.serialization.ResultUtils
import app.services.RetrofitBuilder
import app.extensions.orZero
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

private class LockedSyncJob(
    private val guard: Mutex,
    private val services: RetrofitBuilder,
) {
    suspend operator fun invoke() {
        if (guard.tryLock()) {
            try {
                coroutineScope {
                    val unreadHolder =
                        async {
                            val json = services.countQuery.queryCount(1, null, "ACTIVITY_FILTER_UNREAD")
                            val count = ResultUtils.valueOrNull(json) as AnnouncementsList?
                            count?.totalItems.orZero()
                        }

                    val totalHolder =
                        async {
                            val json = services.totalQuery.queryCount(1, null, "ACTIVITY_FILTER_UNREAD")
                            val count = ResultUtils.valueOrNull(json) as Messages?
                            count?.totalItems.orZero()
                        }

                    services.repository.cache.lockHolder.run(
                        CountPair(
                            totalHolder.await(),
                            unreadHolder.await(),
                        )
                    )
                }
            } finally {
                guard.unlock()
            }
        }
    }
}
