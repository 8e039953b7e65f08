/*
 * Holds the frame that VelocityScrolling.scrollVelocity keeps across a suspension: scope, amount
 * and label. On resume the frame stores the result, marks label and calls scrollVelocity again
 * with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import input.LayoutScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ScrollContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var scope: LayoutScope? = null
    @JvmField var amount: Ref.LongRef? = null

    // Holds the raw resumed value; starts out as null.
    var result: Result<Any?> = Result.success(null)

    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE

        return VelocityScrolling.scrollVelocity(null, 0L, this)
    }
}
