package flows

import app.badge.Badge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The badges of one class (by its ARN id) as the badges of all classes change: the release build's merged flow
 * operator; [kind] 7 is the one its callers use (the rooms menu's badge subscription).
 */
class KeyedFlow(private val upstream: Flow<List<Badge>>, private val key: String, kind: Int) : Flow<List<Badge>> {
    init {
        require(kind == 7) { "KeyedFlow kind $kind: only the badges of one class (7) are used" }
    }

    override suspend fun collect(collector: FlowCollector<List<Badge>>) =
        upstream.map { badges -> badges.filter { it.classId == key } }.collect(collector)
}
