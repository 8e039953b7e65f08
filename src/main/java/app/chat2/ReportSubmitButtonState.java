/*
 * Coroutine body that sets the label of the report button from a boolean. true shows the
 * submitting text and false shows the submit text, both read from the fragment's string resources.
 * invoke unboxes the Boolean, create stores it in submitting on a fresh instance, and
 * invokeSuspend sets the text on buttonOptions of the binding.
 */
package app.chat2;

import app.binding.ListItemBinding;
import com.branelor.chat.ui.ReportMessageFragment;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReportSubmitButtonState extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean submitting;
    public final ListItemBinding $binding;
    public final ReportMessageFragment this$0;

    public ReportSubmitButtonState(ListItemBinding listItemBinding, Continuation continuation, ReportMessageFragment reportMessageFragment) {
        super(2, continuation);
        this.$binding = listItemBinding;
        this.this$0 = reportMessageFragment;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        ReportSubmitButtonState reportSubmitButtonState = new ReportSubmitButtonState(this.$binding, continuation, this.this$0);
        // A null argument throws NullPointerException on unboxing, before any text changes.
        reportSubmitButtonState.submitting = ((Boolean) obj).booleanValue();
        return reportSubmitButtonState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        return ((ReportSubmitButtonState) create(Boolean.valueOf(bool.booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the button is touched.
        ResultKt.throwOnFailure(obj);
        // Example: true sets R.string.submitting_report and false sets R.string.submit_report.
        // Only the text changes, so the button's enabled state is left as it was.
        if (this.submitting) {
            ((MaterialButton) this.$binding.buttonOptions).setText(this.this$0.getString(R.string.submitting_report));
        } else {
            ((MaterialButton) this.$binding.buttonOptions).setText(this.this$0.getString(R.string.submit_report));
        }
        return Unit.INSTANCE;
    }
}
