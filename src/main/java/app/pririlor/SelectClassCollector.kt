/*
 * Lets a suspend (Any?) -> Unit caller feed SelectClass values to transform under source's lock.
 */
package app.pririlor

import app.staff.StaffFlowLambda
import kotlinx.coroutines.sync.withLock

class SelectClassCollector(
    private val source: ChangeRoomClassViewModel,
    private val transform : StaffFlowLambda
) : suspend (Any?) -> Unit {
    /**
     * Any input that isn't a SelectClass fails the cast and throws.
     */
    override suspend fun invoke(value: Any?) = collect(value as SelectClass)
    suspend fun collect(value: SelectClass) {
        source.lock.withLock {
            transform(value, source::emit)
        }
    }
}
