/*
 * Adapts a three-argument suspending block, bound to a fixed StaffUiEventCollector receiver, into
 * a two-argument suspend lambda started with one value and a completion. invoke builds a fresh
 * instance through create, which stores that value, then drives invokeSuspend, where label records
 * whether the block has been called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine2

import app.core.AppUtils2
import app.staff.StaffUiEventCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScopedSuspendCall(
    val block: Function3<StaffUiEventCollector, Any?, Continuation<Any?>, Any?>,
    val receiver: StaffUiEventCollector,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val scopedSuspendCall = ScopedSuspendCall(this.block, this.receiver, completion as Continuation<Any?>)
        scopedSuspendCall.value = value
        return scopedSuspendCall
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The initial success result lets the label-0 failure check pass.
        return (this.create(p1, p2 as Continuation<*>) as ScopedSuspendCall).invokeSuspend(Result.success(Unit))
    }

    // Label 0 starts the call; label 1 resumes after the block suspended.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                AppUtils2.throwIfFailure(result)
                val argument: Any? = value
                // The label is set before the call so that a resume after suspension enters branch
                // 1.
                label = 1
                if (block.invoke(receiver, argument, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                AppUtils2.throwIfFailure(result)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The block returned without suspending; its result is discarded in favour of Unit.
        return Unit
    }
}
