/*
 * Copies announcement notification preferences into two state flows on a settings view model each
 * time a NotificationsPreferences value is collected. create makes a fresh instance bound to the
 * same view model and stores the collected value in preferences. invoke calls create and then runs
 * invokeSuspend at once. invokeSuspend reads the ANNOUNCEMENTS entry of the services map and
 * writes its SMS and EMAIL flags.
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

public final class AnnouncementPreferencesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the NotificationsPreferences for this run. Only create sets it, and invokeSuspend
     * casts it back.
     */
    public Object preferences;
    public final SettingsViewModel viewModel;

    public AnnouncementPreferencesCollector(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        AnnouncementPreferencesCollector announcementPreferencesCollector = new AnnouncementPreferencesCollector(this.viewModel, continuation);
        announcementPreferencesCollector.preferences = object;
        return announcementPreferencesCollector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AnnouncementPreferencesCollector announcementPreferencesCollector = (AnnouncementPreferencesCollector) create((NotificationsPreferences) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        announcementPreferencesCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        NotificationsPreferences notificationsPreferences = (NotificationsPreferences) this.preferences;
        SettingsViewModel settingsViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = settingsViewModel.messagesEnabled;
        // A missing ANNOUNCEMENTS category gives a null map, and both lookups below check for it
        // before reading a channel.
        Map map = (Map) notificationsPreferences.getServices().get(NotificationCategory.ANNOUNCEMENTS);
        // The SMS value is stored exactly as read, so a missing category or SMS key leaves
        // messagesEnabled at null.
        mutableStateFlow.setValue(map != null ? (Boolean) map.get(NotificationChannel2.SMS) : null);
        Map map2 = (Map) notificationsPreferences.getServices().get(NotificationCategory.ANNOUNCEMENTS);
        // The EMAIL value passes through BooleanUtils.orFalse before it reaches
        // notificationsEnabled, unlike the SMS value above.
        Boolean orFalse = BooleanUtils.orFalse(map2 != null ? (Boolean) map2.get(NotificationChannel2.EMAIL) : null);
        MutableStateFlow mutableStateFlow2 = settingsViewModel.notificationsEnabled;
        mutableStateFlow2.setValue(orFalse);
        return Unit.INSTANCE;
    }
}
