/*
 * Builds a flow of result wrappers for one loading stage. cachedFlow first emits a LoadingResult
 * built from the prefix flow's value via convertOutput. It then calls loadItems through request
 * and hands the ResultBase to sourceFlow, which emits either success or error wrappers. Subclasses
 * supply loadItems, the two converters, an optional prefix flow from fetchPrefix and an onItem
 * hook. Lazy stages pass their prefix flow on to sourceFlow, while EagerFlowStage drops it after
 * the loading emission.
 */
package app.flow3

import app.calls.request
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.LoadingResult
import app.chat.model2.ResultBase
import app.chat.model2.SuccessResult
import app.chat.model2.SuccessWithStringRes
import app.school.SuspendFlowAdapter
import app.stages.EagerFlowStage
import app.util.toStringRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import hm.p
import hm.q
import hm.s

public abstract class FlowStage<I, O> {
    // Every stage except EagerFlowStage reads its prefix flow before loading.
    public open fun isLazy(): Boolean = this !is EagerFlowStage
    public abstract suspend fun loadItems(): Any?
    public abstract fun convertOutput(value: Any?): Any?
    public abstract fun convertInput(value: Any?): Any?
    public open fun fetchPrefix(): Any? = null
    public open fun onItem(value: Any?) {
    }

    /**
     * fetchPrefix is called once inside processAndDeliver and again in the lazy branch, so an
     * override that builds a new flow per call hands different instances to the two steps.
     */
    public val cachedFlow: SuspendFlowAdapter<Any?> = SuspendFlowAdapter { downstream ->
        downstream.emit(
            LoadingResult(
                processAndDeliver(
                    this@FlowStage,
                ),
            ),
        )
        if (!isLazy()) {
            // The cast throws ClassCastException if request yields anything other than a
            // ResultBase.
            val apiResponse = request { loadItems() } as ResultBase
            downstream.emitAll(
                sourceFlow(
                    apiResponse,
                    null,
                ),
            )
        } else {
            val prefixFlow = fetchPrefix() as Flow<Any?>?
            if (prefixFlow != null) {
                prefixFlow.s()
            }
            val apiResponse = request { loadItems() } as ResultBase
            downstream.emitAll(
                sourceFlow(
                    apiResponse,
                    prefixFlow,
                ),
            )
        }
    }

    // Turns the load result into success or error values, using the prefix flow when the result has no data.
    private fun sourceFlow(
        apiResponse: ResultBase?,
        prefixFlow: Flow<Any?>?,
    ): SuspendFlowAdapter<Any?> = SuspendFlowAdapter { downstream ->
        if (apiResponse is SuccessResult) {
            // On success with a prefix, the loaded data only reaches onItem. What goes downstream
            // is each prefix value, converted and wrapped as a success by TransformingCollector.
            if (prefixFlow != null) {
                val converted = convertInput(apiResponse.data)
                this.onItem(converted)
                downstream.p()
                prefixFlow.collect(
                    TransformingCollector(
                        downstream,
                        this@FlowStage,
                        0,
                    ),
                )
            } else {
                // Without a prefix, the loaded data is converted and emitted once as a single
                // success.
                val converted = convertInput(apiResponse.data)
                this.onItem(converted)
                val result = convertInput(apiResponse.data)
                val wrapped = SuccessWithStringRes(result)
                downstream.emit(wrapped)
            }
        } else {
            if (apiResponse == null && prefixFlow != null) {
                downstream.p()
                prefixFlow.collect(
                    TransformingCollector(
                        downstream,
                        this@FlowStage,
                        1,
                    ),
                )
                return@SuspendFlowAdapter
            }
            // For a failed result whose data is null, the error payload comes from the prefix
            // flow's value through convertOutput. With no prefix, it is convertOutput(null).
            val rawValue: Any? = if (apiResponse == null || apiResponse.data == null) {
                val collected = prefixFlow?.q()
                this@FlowStage.convertOutput(collected)
            } else {
                convertInput(apiResponse.data)
            }
            val message = apiResponse?.message ?: ""
            val errorCode = apiResponse?.errorCode
            val resource = errorCode.toStringRes()
            // toStringRes receives the nullable code as it is, while the wrapper stores 0 in place
            // of a missing code.
            val wrapped = ErrorWithStringRes(rawValue, message, errorCode ?: 0, resource)
            downstream.emit(wrapped)
        }
    }

    private companion object {
        // Builds the initial loading payload from the prefix flow, if any.
        suspend fun processAndDeliver(stage: FlowStage<*, *>): Any? {
            // With no prefix flow the value is null, so convertOutput(null) alone decides the
            // loading payload.
            val flow = stage.fetchPrefix() as Flow<Any?>?
            val value = flow?.s()
            return stage.convertOutput(value)
        }
    }
}
