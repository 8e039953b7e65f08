/*
 * Checks or unchecks a switch on the announcements screen from each collected Boolean. create
 * makes a new instance for the same fragment and unboxes the value into enabled. invoke does that
 * and runs invokeSuspend straight away. invokeSuspend fetches the fragment's binding and sets the
 * checked state of its tertiaryButton view.
 */
package app.settings;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.ContentCardBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import com.branelor.media.settings.ui.AnnouncementsNotificationsFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AnnouncementsSwitchUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed copy of the collected value. A null Boolean passed to create or invoke throws when
     * it is unboxed.
     */
    public boolean enabled;
    public final AnnouncementsNotificationsFragment fragment;

    public AnnouncementsSwitchUpdater(AnnouncementsNotificationsFragment announcementsNotificationsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = announcementsNotificationsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AnnouncementsSwitchUpdater announcementsSwitchUpdater = new AnnouncementsSwitchUpdater(this.fragment, continuation);
        announcementsSwitchUpdater.enabled = ((Boolean) obj).booleanValue();
        return announcementsSwitchUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AnnouncementsSwitchUpdater announcementsSwitchUpdater = (AnnouncementsSwitchUpdater) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        announcementsSwitchUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean isEnabled = this.enabled;
        ContentCardBinding announcementsNotificationsFragment = this.fragment.getBinding();
        SwitchCompat switchMaterial;
        // Does nothing when the binding or tertiaryButton is null. tertiaryButton is cast to
        // SwitchMaterial, so any other view type there throws ClassCastException.
        if (announcementsNotificationsFragment != null && (switchMaterial = (SwitchMaterial) announcementsNotificationsFragment.tertiaryButton) != null) {
            switchMaterial.setChecked(isEnabled);
        }
        return Unit.INSTANCE;
    }
}
