/*
 * Coroutine lambda that takes a message id and queues a one-time MessageThreadWorker job with that
 * id under the input key "message_id". It then observes the job's WorkInfo on the fragment's view
 * lifecycle through MessagesThreadHandler. invoke calls create to get a fresh instance holding the
 * id, then runs its body right away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat2

import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.worker.MessageThreadWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class EnqueueMessageWorkerLambda(val fragment: MessagesThreadFragment, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var messageId: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        // The body's result is discarded and invoke returns Unit.
        val lambda = this.create(value as String, continuation as Continuation<*>) as EnqueueMessageWorkerLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any> {
        val lambda = EnqueueMessageWorkerLambda(fragment, completion as Continuation<Any?>)
        lambda.messageId = value
        return lambda
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the lambda is resumed with a failure; invoke always passes success.
        result.throwOnFailure()
        val id = this.messageId as String
        val request = OneTimeWorkRequest.Builder(MessageThreadWorker::class.java)
            .setInputData(
                workDataOf(
                    "message_id" to id
                )
            )
            .build()
        // The same request id links the queued job to the LiveData observed below. Because it is
        // observed with the view lifecycle owner, updates stop when the fragment's view is
        // destroyed.
        fragment.loadingState.value.enqueue(request)
        fragment.loadingState.value
            .getWorkInfoByIdLiveData(request.id)
            .observe(
                fragment.getViewLifecycleOwner(),
                Observer(MessagesThreadHandler(fragment, 5))
            )
        return Unit
    }
}
