package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The settings screen's current school: the current school use case's flow, as it comes ([variant]: the release build's case number, 0). */
class CurrentSchoolFlow<T>(
    private val source: Flow<T>,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = source.collect(collector)
}
