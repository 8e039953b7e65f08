/*
 * Turns a question's QuestionPosition into navigation from the form details screen to the
 * e-signature disclosure screen. invoke builds a fresh copy through create, which stores the
 * argument in question, and then runs invokeSuspend on that copy at once. invokeSuspend has no
 * suspension point, so navigation completes before invoke returns Unit. The form comes from the
 * fragment's arguments, and the question id and position are passed on as Strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.forms.callbacks

import app.navigation.FragmentNavigation
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.sytalix.details.models.FormV2UI
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FormQuestionSender(
    val mainfragment: FormV2DetailsFragment,
    p2: Continuation<Any?>?
) : SuspendLambda(2, p2), (Any?, Any?) -> Any? {
    var question: Any? = null

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        val p3 = FormQuestionSender(mainfragment, p2 as Continuation<Any?>)
        p3.question = p1
        return p3
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as QuestionPosition, p2 as Continuation<*>) as FormQuestionSender).invokeSuspend(
            Result.success(Unit)
        )
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val edit = question
        // question is set only by create, so calling invokeSuspend on an instance not made through
        // create casts null and throws.
        val position = edit as QuestionPosition

        val currentDestination = FragmentNavigation.navController(mainfragment)
        val form: FormV2UI = mainfragment.args.form
        val esignatureDisclosureQuestionActionDirection =
            FormV2DetailsToESignatureDisclosureAction(
                form,
                position.questionId.toString(),
                position.questionPosition.toString()
            )
        currentDestination.navigate(esignatureDisclosureQuestionActionDirection)
        return Unit
    }
}
