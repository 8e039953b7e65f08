package app.calls

import app.chat.model2.ResultBase
import app.core.network.safeResultCall
import retrofit2.Response

/**
 * Runs a stage's server call (app.flow3.FlowStage.loadItems) as a [ResultBase]: a 2xx answer is a success with its
 * body, any other an error with the server's message and code, a thrown error an exception result. A call that
 * already answers with a [ResultBase] is handed on as it is.
 */
suspend fun request(call: suspend () -> Any?): ResultBase {
    var passed: ResultBase? = null
    val result = safeResultCall<Any?> {
        when (val answer = call()) {
            is ResultBase -> { passed = answer; Response.success<Any?>(null) }
            else -> answer as Response<Any?>
        }
    }
    return passed ?: result
}
