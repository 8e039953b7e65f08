/*
 * Two-state coroutine body for StaffFragment. On first entry, it builds a
 * StaffFilterUpdateCoroutine and passes it, with the view model's currentSection, to hm.m_2.i. If
 * that call suspends, a later resume lands in state 1, which only rethrows any failure and then
 * finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.staff

import com.branelor.media.staff.ui.StaffFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StaffStateCollector(
    @JvmField val fragment: StaffFragment,
    continuation: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField var state = 0

    override fun create(value: Any?, c: Continuation<*>): Continuation<kotlin.Unit> =
        StaffStateCollector(fragment, c as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as kotlinx.coroutines.CoroutineScope, completion as Continuation<*>) as StaffStateCollector).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                result.getOrThrow()
                val configFlow = fragment.viewModel.currentSection
                val updateFilters = StaffFilterUpdateCoroutine(fragment, null)
                // The state is set to 1 before the call, so a resume after suspension takes branch
                // 1 instead of starting the work again.
                state = 1
                return if (hm.m_2.i(configFlow, updateFilters, this) === suspended) {
                    suspended
                } else {
                    kotlin.Unit
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
