/*
 * Sets the checked state of the messages screen switch from each collected Boolean. create unboxes
 * the value into enabled on a new instance for the same fragment. invoke runs create, then
 * invokeSuspend, which writes enabled to the primaryView of the fragment's FormBinding.
 */
package app.settings;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.FormBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import com.branelor.media.settings.ui.MessagesNotificationsFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class MessagesSwitchUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed value. A null Boolean throws while it is unboxed in create or invoke.
     */
    public boolean enabled;
    public final MessagesNotificationsFragment fragment;

    public MessagesSwitchUpdater(MessagesNotificationsFragment messagesNotificationsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = messagesNotificationsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MessagesSwitchUpdater messagesSwitchUpdater = new MessagesSwitchUpdater(this.fragment, continuation);
        messagesSwitchUpdater.enabled = ((Boolean) obj).booleanValue();
        return messagesSwitchUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MessagesSwitchUpdater timezoneStateCollector = (MessagesSwitchUpdater) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timezoneStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean isEnabled = this.enabled;
        FormBinding fragment = this.fragment.getBinding();
        SwitchCompat switchMaterial;
        // Does nothing when the binding or primaryView is null. primaryView must be a
        // SwitchMaterial, or the cast throws ClassCastException.
        if (fragment != null && (switchMaterial = (SwitchMaterial) fragment.primaryView) != null) {
            switchMaterial.setChecked(isEnabled);
        }
        return Unit.INSTANCE;
    }
}
