/*
 * Adapts a downstream collector so that each value from a stage's prefix flow goes through that
 * stage's convertOutput and is forwarded wrapped in SuccessWithStringRes.
 */
package app.flow3

import app.chat.model2.SuccessWithStringRes
import kotlinx.coroutines.flow.FlowCollector

public class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val transform: FlowStage<*, *>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 and every other mode value take the same conversion and wrapping.
        when (mode) {
            0 -> {
                downstream.emit(
                    SuccessWithStringRes(transform.convertOutput(value)),
                )
            }
            else -> {
                downstream.emit(
                    SuccessWithStringRes(transform.convertOutput(value)),
                )
            }
        }
    }
}
