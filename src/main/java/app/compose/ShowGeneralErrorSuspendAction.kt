package app.compose

import android.content.Context
import app.auth.countryselector.ErrorEvent
import com.branelor.chippewahillsmi.R
import continuations.Completion
import functions.Callback
import functions.SuspendFunction2
import results.ResultChecks
import suspending.SuspendBlock

class ShowGeneralErrorSuspendAction(
    val onError: Callback,
    val context: Context,
    completion: Completion?
) : SuspendBlock(2, completion), SuspendFunction2 {
    var event: Any? = null

    override fun create(value: Any?, completion: Completion?): Completion {
        val action = ShowGeneralErrorSuspendAction(onError, context, completion)
        action.event = value
        return action
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val action = create(value as ErrorEvent, completion as Completion?) as ShowGeneralErrorSuspendAction
        val result = Unit
        action.invokeSuspend(result)
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val event = event as ErrorEvent
        return when (event) {
            ErrorEvent.GENERAL_ERROR -> {
                val string = context.getString(R.string.general_error)
                onError.invoke(string)
                Unit
            }
        }
    }
}
