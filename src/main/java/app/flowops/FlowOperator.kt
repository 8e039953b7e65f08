package app.flowops

import app.core.base.DataResult
import app.core.base.DataResultSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator as a suspend block (for app.schoolprefs.LambdaFlow): collects [upstream] and emits what
 * [variant] makes of each value: 2, the data of each successful [DataResult] (failures are dropped); any other
 * variant, the values as they come.
 */
class FlowOperator(
    private val upstream: Flow<Any?>,
    private val variant: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when {
                variant != 2 -> collector.emit(value)
                value is DataResultSuccess<*> -> collector.emit(value.data)
                value is DataResult -> Unit
                else -> collector.emit(value)
            }
        }
    }
}
