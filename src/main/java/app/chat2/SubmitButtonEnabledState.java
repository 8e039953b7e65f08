/*
 * Coroutine body that enables or disables buttonOptions of a ListItemBinding to match each boolean
 * it receives. create copies the binding into a fresh instance and stores the unboxed value in
 * enabled. invokeSuspend applies that value once and returns without suspending.
 */
package app.chat2;

import app.binding.ListItemBinding;
import com.google.android.material.button.MaterialButton;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubmitButtonEnabledState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * false disables the button and true enables it.
     */
    public boolean enabled;
    public final ListItemBinding $binding;

    public SubmitButtonEnabledState(ListItemBinding listItemBinding, Continuation continuation) {
        super(2, continuation);
        this.$binding = listItemBinding;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        SubmitButtonEnabledState submitButtonEnabledState = new SubmitButtonEnabledState(this.$binding, continuation);
        // Unboxing throws NullPointerException for a null argument, so a null value never reaches
        // the view.
        submitButtonEnabledState.enabled = ((Boolean) obj).booleanValue();
        return submitButtonEnabledState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        return ((SubmitButtonEnabledState) create(Boolean.valueOf(bool.booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the view is changed.
        ResultKt.throwOnFailure(obj);
        ((MaterialButton) this.$binding.buttonOptions).setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
