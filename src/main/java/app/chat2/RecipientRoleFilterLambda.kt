@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat2

import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chippewahillsmi.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class RecipientRoleFilterLambda(val fragment: MessagesThreadFragment, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var items: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val lambda = this.create(value as List<*>, continuation as Continuation<*>) as RecipientRoleFilterLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val lambda = RecipientRoleFilterLambda(this.fragment, completion as Continuation<Any?>)
        lambda.items = value
        return lambda
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val recipients = this.items as List<RecipientUI>
        val currentRole = fragment.userViewModel.currentUser.value?.roomsRole
        val filtered: List<RecipientUI>
        when (currentRole) {
            "guardian" -> {
                filtered = recipients.filter { it.role == R.string.staff }
            }
            "student" -> {
                filtered = recipients.filter { it.role == R.string.staff }
            }
            else -> {
                filtered = recipients
            }
        }
        fragment.recipientsAdapter.submitList(filtered)
        return Unit
    }
}
