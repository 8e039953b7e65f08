package app.compose

import android.content.Context
import app.auth.countryselector.ErrorEvent
import com.branelor.chippewahillsmi.R
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import results.ResultChecks
import kotlin.coroutines.jvm.internal.SuspendLambda

class ShowGeneralErrorSuspendAction(
    val onError: Function1<Any?, Any?>,
    val context: Context,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var event: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val action = ShowGeneralErrorSuspendAction(onError, context, completion)
        action.event = value
        return action
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val action = create(value as ErrorEvent, completion as Continuation<Any?>?) as ShowGeneralErrorSuspendAction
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
