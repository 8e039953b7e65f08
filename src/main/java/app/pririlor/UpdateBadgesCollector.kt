/*
 * Passes each UpdateBadges to transform, with source's emit as its output callback.
 */
package app.pririlor

import app.chat2.ChatUpdateLambda
import kotlinx.coroutines.sync.withLock

class UpdateBadgesCollector(
    private val source: ChangeRoomClassViewModel,
    private val transform : ChatUpdateLambda
) {
    internal suspend fun collect(value: UpdateBadges) {
        // Runs one at a time with other holders of this lock.
        source.lock.withLock {
            transform(value, source::emit)
        }
    }
}
