/*
 * Runs a two-argument suspend lambda that takes a PackedOffset and passes its packed value, with
 * the node's scrollLogic, to a_2.a. Whatever that call returns becomes the lambda's result. Both
 * create and invoke build a fresh instance bound to the same node and copy the offset into it.
 * invokeSuspend then steps through a two-state machine keyed on label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import androidx.compose.foundation.gestures.a_2
import geometry.PackedOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlingSuspendLambda(
    @JvmField val node: FlingNode,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var label: Int = 0
    @JvmField var offset: Long = 0L

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlingSuspendLambda(node, completion as Continuation<Any?>)
        lambda.offset = (value as PackedOffset).packedValue
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val packed = (p1 as PackedOffset).packedValue
        val lambda = FlingSuspendLambda(node, p2 as Continuation<Any?>)
        lambda.offset = packed
        // Starting with a success Unit result makes the fresh instance run branch 0 at once.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failed start result is rethrown here before any work is done.
                result.getOrThrow()
                val offset = this.offset
                val logic = node.scrollLogic
                // label moves to 1 before the call so that a resume after suspension takes branch
                // 1, which returns the delivered value or rethrows its failure.
                label = 1
                val outcome = a_2.a(logic, offset, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return outcome
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
