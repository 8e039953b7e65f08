/*
 * Two-argument suspend lambda that receives an ErrorEvent and, for GENERAL_ERROR, hands the
 * general_error string to onError. create copies the callbacks into a new instance and stores the
 * event on it. invoke then runs that instance's body straight away and returns Unit, because the
 * body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose

import android.content.Context
import app.auth.countryselector.ErrorEvent
import com.branelor.chippewahillsmi.R
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlin.coroutines.jvm.internal.SuspendLambda

class ShowGeneralErrorSuspendAction(
    val onError: Function1<Any?, Any?>,
    val appContext: Context,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create, then read and cast back to ErrorEvent in invokeSuspend.
     */
    var event: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val action = ShowGeneralErrorSuspendAction(onError, appContext, completion as Continuation<Any?>)
        action.event = value
        return action
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // A value that is not an ErrorEvent throws ClassCastException here, before any string is
        // read.
        val action = create(value as ErrorEvent, completion as Continuation<*>) as ShowGeneralErrorSuspendAction
        val result = Unit
        action.invokeSuspend(Result.success(result))
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val event = event as ErrorEvent
        // This when has no else branch, so it compiles only while GENERAL_ERROR covers every
        // ErrorEvent value. Adding a value to ErrorEvent requires a branch here.
        return when (event) {
            ErrorEvent.GENERAL_ERROR -> {
                val string = appContext.getString(R.string.general_error)
                onError.invoke(string)
                Unit
            }
        }
    }
}
