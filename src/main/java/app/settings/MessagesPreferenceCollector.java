/*
 * Copies the email flag of the MESSAGES notification category into the view model's mutableState
 * flow each time a NotificationsPreferences value is collected. create makes a fresh instance
 * bound to the same view model and holds the value in preferences. invoke runs create, then
 * invokeSuspend, at once and returns Unit.
 */
package app.settings;

import app.model2.NotificationCategory;
import app.model2.NotificationChannel2;
import app.model2.NotificationsPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.util.BooleanUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import java.util.Map;

public final class MessagesPreferenceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Collected preferences for this run, set by create.
     */
    public Object preferences;
    public final NotificationsViewModel viewModel;

    public MessagesPreferenceCollector(NotificationsViewModel notificationsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MessagesPreferenceCollector messagesPreferenceCollector = new MessagesPreferenceCollector(this.viewModel, continuation);
        messagesPreferenceCollector.preferences = obj;
        return messagesPreferenceCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MessagesPreferenceCollector messagesPreferenceCollector = (MessagesPreferenceCollector) create((NotificationsPreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        messagesPreferenceCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        NotificationsPreferences notificationsPreferences = (NotificationsPreferences) this.preferences;
        MutableStateFlow mutableStateFlow = this.viewModel.mutableState;
        Map map = (Map) notificationsPreferences.getServices().get(NotificationCategory.MESSAGES);
        // A missing MESSAGES entry gives a null map and so a null flag. That flag passes through
        // BooleanUtils.orFalse before it is stored. Only the EMAIL channel is read, and any other
        // channel in the map is ignored.
        Boolean valueOf = BooleanUtils.orFalse(map != null ? (Boolean) map.get(NotificationChannel2.EMAIL) : null);
        mutableStateFlow.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
