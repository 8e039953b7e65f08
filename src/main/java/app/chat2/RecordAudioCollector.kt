/*
 * A suspend lambda that, run in a coroutine scope, passes the view model's recordedFile and a new
 * RecordAudioFileCollector for the same fragment to hm.m_2.i. It returns Unit once that call
 * completes. It runs as two steps chosen by label: label 0 makes the call and may suspend, and
 * label 1 only rethrows a failure when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat2

import com.branelor.chat.ui.RecordAudioMessageFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class RecordAudioCollector(
    val fragment: RecordAudioMessageFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return RecordAudioCollector(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as RecordAudioCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val recordedFile = fragment.viewModel.recordedFile
                // The collector gets a null completion, so it has no parent continuation of its
                // own; the call below is what drives it.
                val y2 = RecordAudioFileCollector(fragment, null)
                label = 1
                if (hm.m_2.i(recordedFile, y2, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
