/*
 * Shows or hides the form screen's progress indicator container from a Boolean. invoke passes the
 * flag to create, which copies it into visible on a new instance, and then runs invokeSuspend on
 * that instance straight away. invokeSuspend has no suspension point: it sets VISIBLE for true and
 * GONE for false, so a hidden indicator also takes no layout space.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.forms.callbacks

import android.view.View
import com.branelor.chippewahillsmi.databinding.FormV2DetailsFragmentBinding as ListScreenBinding
import com.branelor.core.ui.customviews.WaitProgress
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ProgressVisibilityUpdater(
    val binding: ListScreenBinding,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var visible = false

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        val p3 = ProgressVisibilityUpdater(binding, p2 as Continuation<Any?>)
        p3.visible = p1 as Boolean
        return p3
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-Boolean argument throws ClassCastException here, before any instance is created.
        val isVisible = p1 as Boolean
        (create(
            isVisible,
            p2 as Continuation<*>
        ) as ProgressVisibilityUpdater).invokeSuspend(
            Result.success(Unit)
        )
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val x = visible
        val progressView: WaitProgress = binding!!.progressIndicatorContainer
        progressView.setVisibility(if (x) View.VISIBLE else View.GONE)
        return Unit
    }
}
