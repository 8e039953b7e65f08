/*
 * One-argument suspend lambda that reports a general error by reading R.string.general_error from
 * appContext and passing the text to onError. invoke builds a fresh copy bound to the given
 * continuation and runs its body at once. The body never suspends, so Unit is returned directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose

import android.content.Context
import com.branelor.chippewahillsmi.R
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure
import kotlin.coroutines.jvm.internal.SuspendLambda

class ShowGeneralErrorAction(
    val onError: Function1<Any?, Any?>,
    val appContext: Context,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ShowGeneralErrorAction(onError, appContext, completion as Continuation<Any?>)
    }

    override fun invoke(completion: Any?): Any? {
        // Each call works on its own instance, so the shared lambda object keeps no coroutine
        // state.
        val action = create(completion as Continuation<*>) as ShowGeneralErrorAction
        val result = Unit
        action.invokeSuspend(Result.success(result))
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the result holds an exception, but invoke always passes success.
        result.throwOnFailure()
        val string = appContext.getString(R.string.general_error)
        onError.invoke(string)
        return Unit
    }
}
