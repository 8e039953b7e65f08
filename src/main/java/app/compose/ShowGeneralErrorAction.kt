package app.compose

import android.content.Context
import com.branelor.chippewahillsmi.R
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import results.ResultChecks
import kotlin.coroutines.jvm.internal.SuspendLambda

class ShowGeneralErrorAction(
    val onError: Function1<Any?, Any?>,
    val context: Context,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    override fun create(completion: Continuation<Any?>?): Continuation<Any?> {
        return ShowGeneralErrorAction(onError, context, completion)
    }

    override fun invoke(completion: Any?): Any? {
        val action = create(completion as Continuation<Any?>?) as ShowGeneralErrorAction
        val result = Unit
        action.invokeSuspend(result)
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val string = context.getString(R.string.general_error)
        onError.invoke(string)
        return Unit
    }
}
