package app.compose

import android.content.Context
import com.branelor.chippewahillsmi.R
import continuations.Completion
import functions.Callback
import results.ResultChecks
import suspending.SuspendBlock

class ShowGeneralErrorAction(
    val onError: Callback,
    val context: Context,
    completion: Completion?
) : SuspendBlock(1, completion), Callback {
    override fun create(completion: Completion?): Completion {
        return ShowGeneralErrorAction(onError, context, completion)
    }

    override fun invoke(completion: Any?): Any? {
        val action = create(completion as Completion?) as ShowGeneralErrorAction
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
