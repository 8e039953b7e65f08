package app.di;

import analytics2.AnalyticsTracker;

import app.auth.token.TokenInterceptor;
import app.core.ComponentRoot;

import component.ApplicationComponent;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import preferences.SharedPreferencesManager;

import retrofit2.Retrofit;

// The app's singleton component (Hilt's generated SingletonCImpl): one provider per binding, each a
// SwitchingProvider that creates the real class. The app's base URL is one binding (baseUrlProvider,
// the "auth_url" setting read by AuthModule.provideAuthUrl); the token interceptor and Retrofit take it.
public final class AppComponent extends ComponentRoot implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public final ApplicationComponent applicationComponent;

    public final AppComponent self = this;

    public Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public Provider<String> baseUrlProvider;

    public Provider<TokenInterceptor> tokenInterceptorProvider;

    public Provider<Retrofit> retrofitClientProvider;

    public Provider<Retrofit> apiRetrofitProvider;

    public Provider<AnalyticsTracker> trackerProvider;

    public Provider<app.files.download.PermissionRequester> permissionRequesterProvider;

    public Provider<String> versionNameProvider;

    public AppComponent(ApplicationComponent applicationContextModule) {
        super(applicationContextModule);
        this.applicationComponent = applicationContextModule;
        initialize();
    }

    private void initialize() {
        this.sharedPreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferencesManager>(this, 0));
        this.baseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(this, 1));
        this.tokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<TokenInterceptor>(this, 2));
        this.retrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 3));
        this.apiRetrofitProvider = this.retrofitClientProvider;
        this.taskExecutor = DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(this, 4));
        this.managerFunctions = DoubleCheck.provider(new SwitchingProvider<manager.ManagerFunctions>(this, 5));
        this.networkMonitor = DoubleCheck.provider(new SwitchingProvider<network.NetworkMonitor>(this, 6));
        this.messageBroker = DoubleCheck.provider(new SwitchingProvider<kotlinx.coroutines.CoroutineScope>(this, 7));
        this.appSku = DoubleCheck.provider(new SwitchingProvider<String>(this, 8));
        this.analytics = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(this, 9));
        this.trackerProvider = this.analytics;
        this.workerActivation = DoubleCheck.provider(new SwitchingProvider<androidx.hilt.work.WorkerAssistedFactory<androidx.work.ListenableWorker>>(this, 10));
        this.notificationActivation = DoubleCheck.provider(new SwitchingProvider<androidx.hilt.work.WorkerAssistedFactory<androidx.work.ListenableWorker>>(this, 11));
        this.interceptorActivation = DoubleCheck.provider(new SwitchingProvider<androidx.hilt.work.WorkerAssistedFactory<androidx.work.ListenableWorker>>(this, 12));
        this.permissionRequesterProvider = new SwitchingProvider<app.files.download.PermissionRequester>(this, 13);
        this.versionNameProvider = DoubleCheck.provider(new SwitchingProvider<String>(this, 14));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(self);
    }

    public static Provider<Retrofit> retrofitClient(AppComponent appComponent) {
        return appComponent.retrofitClientProvider;
    }

    public static Provider<AnalyticsTracker> analyticsTracker(AppComponent appComponent) {
        return appComponent.analytics;
    }

    /** The news details dialog's share helper (NewsDetailsDialogFragment.detailsDependency), on the application's context. */
    public static app.memory.ApplicationComponent provideDetailsDependency(AppComponent appComponent) {
        return app.memory.ApplicationComponent.Companion.create(appComponent.applicationComponent.applicationContext);
    }

    // ---------------------------------------------------------------------------------------------
    // The bindings the view models of ProviderFactory take (SingletonCImpl's other providers and
    // accessors). Each returns the real class, built from the other bindings here; a Provider field
    // (DoubleCheck: one instance for the app) where ProviderFactory calls get() on it, else a method.
    // ---------------------------------------------------------------------------------------------

    private static <T> Provider<T> single(dagger.internal.Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    private android.content.Context context() {
        return app.core.AppContextModule.provideAppContext(applicationComponent);
    }

    private android.content.SharedPreferences sharedPreferences() {
        return sharedPreferencesManagerProvider.get().getPreferences();
    }

    private <T> T api(Class<T> service) {
        return retrofitClientProvider.get().create(service);
    }

    // The named mutexes the repositories share.
    public final Provider<kotlinx.coroutines.sync.Mutex> authInfoMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));
    public final Provider<kotlinx.coroutines.sync.Mutex> deviceMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));
    public final Provider<kotlinx.coroutines.sync.Mutex> userMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));
    public final Provider<kotlinx.coroutines.sync.Mutex> settingsMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));
    public final Provider<kotlinx.coroutines.sync.Mutex> schoolsMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));
    public final Provider<kotlinx.coroutines.sync.Mutex> timeZoneInfosMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));
    public final Provider<kotlinx.coroutines.sync.Mutex> subscriptionsMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));
    /** LogoutJob's own lock: it revokes the session inside it, and the session takes authInfoMutex itself (one mutex for both never let go). */
    public final Provider<kotlinx.coroutines.sync.Mutex> logoutMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));

    // The app's Room databases.
    public final Provider<com.branelor.db.BlackHatDb> blackHatDbProvider = single(() ->
            androidx.room.Room.databaseBuilder(context(), com.branelor.db.BlackHatDb.class, "blackhat.db").build());
    public final Provider<com.branelor.chat.provider.repository.local.MessagesListDB_Impl> messagesListDbProvider = single(() ->
            (com.branelor.chat.provider.repository.local.MessagesListDB_Impl) androidx.room.Room.databaseBuilder(
                    context(), com.branelor.chat.provider.repository.local.MessagesListDB.class, "messages_list.db").build());

    // The sign-in service.
    public final Provider<auth.AuthApi> authApiProvider = single(() ->
            app.auth.di.AuthModule.provideAuthApi(new modules.AuthApiModule(), retrofitClientProvider.get()));

    /** The sign-in service's API (the settings use cases built on it: GetTimeZonesUseCase). */
    public auth.AuthApi keysetManager() {
        return authApiProvider.get();
    }

    public final Provider<app.chat.model2.PreferencesStore> preferencesStoreProvider = single(() ->
            new app.chat.model2.PreferencesStore(sharedPreferences()));

    public static Provider<app.chat.model2.PreferencesStore> preferencesStore(AppComponent appComponent) {
        return appComponent.preferencesStoreProvider;
    }

    public final Provider<app.preferences.PreferencesStore> keyValuePreferencesProvider = single(() ->
            new app.preferences.PreferencesStore(sharedPreferences()));

    public app.auth.GetAuthUserUseCase authUserUseCase() {
        return new app.auth.GetAuthUserUseCase(sharedPreferencesManagerProvider.get(), userRepositoryProvider.get().getC().getCache());
    }

    public static app.auth.GetAuthUserUseCase authUser(AppComponent appComponent) {
        return appComponent.authUserUseCase();
    }

    public app.locale.GetCurrentLocaleUseCase currentLocaleUseCase() {
        return new app.locale.GetCurrentLocaleUseCase(sharedPreferencesManagerProvider.get());
    }

    public static app.locale.GetCurrentLocaleUseCase localeUseCase(AppComponent appComponent) {
        return appComponent.currentLocaleUseCase();
    }

    // Feature flags: the stored ones and LaunchDarkly's (a stand-in client).
    public final Provider<app.state.SettingsStore> settingsStoreProvider = single(app.state.SettingsStore::new);
    public final Provider<flags.remote.LaunchDarklyFlagsRepository> flagsRepositoryProvider = single(() ->
            new flags.remote.LaunchDarklyFlagsRepository(api(api.FlagsApi.class), new com.launchdarkly.sdk.android.w_2()));
    public final Provider<app.rooms.settings.RoomsFeatureFlags> flagManagerProvider = single(() ->
            new app.rooms.settings.RoomsFeatureFlags(settingsStoreProvider.get(), flagsRepositoryProvider.get()));

    public app.rooms.settings.RoomsFeatureFlags createEventTracker() {
        return flagManagerProvider.get();
    }

    public static app.rooms.settings.RoomsFeatureFlags eventTracker(AppComponent appComponent) {
        return appComponent.createEventTracker();
    }

    // The rooms service: classes, wards, the rooms user.
    public final Provider<app.interceptors.HeaderInterceptor> headerInterceptorProvider = single(app.interceptors.HeaderInterceptor::new);

    /** The rooms client: the app's Retrofit, its HTTP client also adding the selected class and ward (HeaderInterceptor). */
    public final Provider<Retrofit> roomsRetrofitProvider = single(() -> retrofitClientProvider.get().newBuilder()
            .client(taskExecutor.get().newBuilder().addInterceptor(headerInterceptorProvider.get()).build())
            .build());

    private <T> T roomsApi(Class<T> service) {
        return roomsRetrofitProvider.get().create(service);
    }
    public final Provider<app.classes.ClassesApi> classesApiProvider = single(() -> roomsApi(app.classes.ClassesApi.class));

    public final Provider<app.classes.ClassesViewModel> accountRepositoryProvider = single(() ->
            new app.classes.ClassesViewModel(
                    headerInterceptorProvider.get(),
                    classesApiProvider.get(),
                    new app.helpers.MediaMappers(27),
                    messageBroker.get(),
                    flagManagerProvider.get(),
                    preferencesStoreProvider.get(),
                    authUserUseCase()));

    public static Provider<app.classes.ClassesViewModel> accountRepository(AppComponent appComponent) {
        return appComponent.accountRepositoryProvider;
    }

    public final Provider<rooms.RoomRepository> roomRepositoryProvider = single(() ->
            new rooms.RoomRepository(roomsApi(rooms.RoomsUserApi.class), new rooms.RoomsUserConfig(new rooms.RoomsUserStore())));

    /** The rooms user (GetRoomsUserUseCase): ConfigHolder over the rooms user repository. */
    public app.layout.ConfigHolder currentSession() {
        return new app.layout.ConfigHolder(roomRepositoryProvider.get(), 0);
    }

    public static app.layout.ConfigHolder sessionStore(AppComponent appComponent) {
        return appComponent.currentSession();
    }

    /** The guardian's wards list (GetGuardianWardsListUseCase). */
    public app.cache.CookieRefreshCache sessionTimer() {
        return new app.cache.CookieRefreshCache(classesApiProvider.get(), authUserUseCase());
    }

    public final Provider<app.repository.WardRepository> wardRepositoryProvider = single(() ->
            new app.repository.WardRepository(sharedPreferencesManagerProvider.get()));

    /** SetCurrentWardUseCase. */
    public app.ward.SetCurrentWardUseCase userStateHolder() {
        return new app.ward.SetCurrentWardUseCase(wardRepositoryProvider.get());
    }

    /** GetCurrentWardUseCase. */
    public final Provider<app.ward.WardSelectionUseCase> badgeManagerProvider = single(() ->
            new app.ward.WardSelectionUseCase(
                    sessionTimer(),
                    userStateHolder(),
                    wardRepositoryProvider.get(),
                    headerInterceptorProvider.get(),
                    authUserUseCase()));

    public static Provider<app.ward.WardSelectionUseCase> badgeSubscriptionManager(AppComponent appComponent) {
        return appComponent.badgeManagerProvider;
    }

    // Badges (the unread counts of the rooms, over a socket).
    public final Provider<app.badges.BadgeSubscriptionManager> historyRepositoryProvider = single(() ->
            new app.badges.BadgeSubscriptionManager(
                    new app.badges.BadgeRepository(
                            new app.data.DataProvider(taskExecutor.get(), sharedPreferencesManagerProvider.get()),
                            managerFunctions.get().getSchoolId(),
                            authUserUseCase(),
                            new app.network.WebSocketFactory(taskExecutor.get(), sharedPreferencesManagerProvider.get()),
                            new app.helpers.AppDataHelper(0)),
                    kotlinx.coroutines.Dispatchers.getIO()));

    public static Provider<app.badges.BadgeSubscriptionManager> historyRepository(AppComponent appComponent) {
        return appComponent.historyRepositoryProvider;
    }

    // Schools and sections.
    public final Provider<app.data.school.SchoolRepository> schoolRepositoryProvider = single(() ->
            new app.data.school.SchoolRepository(schoolsMutex.get()));

    public final Provider<app.schools.sync.SchoolsRepository> schoolsRepositoryProvider = single(() ->
            new app.schools.sync.SchoolsRepository(
                    new app.remote.mapper.RemoteDataMapper(
                            api(com.branelor.media.organization.provider.repository.remote.api.OrganizationApi.class),
                            kotlinx.coroutines.Dispatchers.getIO()),
                    new app.organization.OrganizationRepository(
                            blackHatDbProvider.get().trackingDao(),
                            new app.ui.AuthMapper(0),
                            schoolRepositoryProvider.get(),
                            new app.keyvalue.KeyValueHolder(keyValuePreferencesProvider.get()),
                            schoolsMutex.get()),
                    schoolsMutex.get()));

    public app.schools.sync.SchoolsRepository wardsRepository() {
        return schoolsRepositoryProvider.get();
    }

    public app.usecase.GetSchoolsUseCase userStore() {
        return new app.usecase.GetSchoolsUseCase(schoolsRepositoryProvider.get());
    }

    public static app.usecase.GetSchoolsUseCase localStore(AppComponent appComponent) {
        return appComponent.userStore();
    }

    public app.session2.GetCurrentSchoolUseCase executor() {
        return new app.session2.GetCurrentSchoolUseCase(schoolRepositoryProvider.get());
    }

    public static app.session2.GetCurrentSchoolUseCase requestExecutor(AppComponent appComponent) {
        return appComponent.executor();
    }

    /** GetCurrentSectionUseCase. */
    public final Provider<app.school.SchoolFlowProvider> schoolFlowSource = single(() ->
            new app.school.SchoolFlowProvider(schoolsRepositoryProvider.get()));

    public static Provider<app.school.SchoolFlowProvider> schoolFlow(AppComponent appComponent) {
        return appComponent.schoolFlowSource;
    }

    /** InitAppDataUseCase. */
    public static app.usecase.InitAppDataUseCase navigationUseCase(AppComponent appComponent) {
        return new app.usecase.InitAppDataUseCase(appComponent.userStore(), appComponent.schoolSetupUseCase());
    }

    /** The schools' set-up at start and after sign-in: schools loaded, the default school kept or chosen, made current. */
    public app.school.SchoolSetupUseCase schoolSetupUseCase() {
        return new app.school.SchoolSetupUseCase(
                userStore(),
                new app.setup.InitSchoolsUseCase(userStore()),
                new app.defaults.InitializeDefaultSchoolUseCase(userStore(), new app.school.DefaultSchoolStore(wardsRepository(), 0)),
                new app.school.SetCurrentSchoolUseCase(userStore(), new app.sections.SetCurrentSectionUseCase(executor(), wardsRepository()), wardsRepository()),
                new app.school.DefaultSchoolStore(wardsRepository(), 0),
                schoolSetupMutex.get());
    }

    /** Not the schools' store mutex: the set-up runs the store's loads while it holds its own. */
    public final Provider<kotlinx.coroutines.sync.Mutex> schoolSetupMutex = single(() -> kotlinx.coroutines.sync.MutexKt.Mutex(false));

    // Subscriptions and notification groups.
    public app.locale.GetSubscriptionsUseCase createSubscriptionUseCase() {
        return new app.locale.GetSubscriptionsUseCase(authApiProvider.get(), managerFunctions.get(), new app.ui.AuthMapper(0), authUserUseCase());
    }

    public static app.locale.GetSubscriptionsUseCase subscriptionUseCase(AppComponent appComponent) {
        return appComponent.createSubscriptionUseCase();
    }

    public app.notifications.GetNotificationGroupsUseCase cacheStore() {
        return new app.notifications.GetNotificationGroupsUseCase(syncRepositoryProvider.get(), authUserUseCase());
    }

    /** GroupSubscriptionUseCase. */
    public app.helpers.SubscriptionHolder userProvider() {
        return new app.helpers.SubscriptionHolder(syncRepositoryProvider.get());
    }

    // The push notification service (BlackHatFirebaseMessagingService): what it takes in onCreate.
    /** This device's push token store. */
    public final Provider<storage.TokenStore> tokenStoreProvider = single(() ->
            new storage.TokenStore(sharedPreferencesManagerProvider.get()));

    public storage.TokenStore tokenStore() {
        return tokenStoreProvider.get();
    }

    /** The token store the token's registration keeps the registered token in. */
    public storage.TokenStore fcmTokenStore() {
        return tokenStoreProvider.get();
    }

    public app.locale.GetSubscriptionsUseCase getSubscriptionsUseCase() {
        return createSubscriptionUseCase();
    }

    /** The app's name the push device is registered under (its application id). */
    public final Provider<String> stringProvider = single(() -> context().getPackageName());

    /** The application's coroutine scope (the service's work outlives a message). */
    public final Provider<kotlinx.coroutines.CoroutineScope> applicationScopeProvider = () -> messageBroker.get();

    /** The schools and the notification groups as NotificationGroupLoader reads them. */
    public app.coroutine.SessionStore schoolsStore() {
        return app.coroutine.SessionStore.schools(userStore());
    }

    public app.coroutine.SessionStore notificationGroupsStore() {
        return app.coroutine.SessionStore.notificationGroups(cacheStore());
    }

    // The notification center.
    /** The notification center API's version (its paths are api/v{version}/notification_center/...). */
    public final Provider<Integer> apiVersionProvider = single(() -> 1);

    public final Provider<app.notifications.data.NotificationRepository> notificationRepositoryProvider = single(() ->
            new app.notifications.data.NotificationRepository(
                    new app.notifications.data.NotificationCenterRemote(api(app.notifications.data.NotificationCenterApi.class))));

    public app.notifications.data.NotificationRepository remoteWards() {
        return notificationRepositoryProvider.get();
    }

    // The notification device (the settings screen's notification groups, GetNotificationDeviceUseCase): its
    // repository, the stored device and groups (BlackHatDb) over the notification device API.
    public final Provider<app.sync5.SyncRepository> syncRepositoryProvider = single(() ->
            new app.sync5.SyncRepository(
                    new app.notifications2.NotificationRepository(
                            blackHatDbProvider.get().cacheDao(),
                            blackHatDbProvider.get().historyDao(),
                            new app.mapper.NotificationMapper(),
                            new app.session4.KeyValueDataSource(keyValuePreferencesProvider.get()),
                            new app.cache.NotificationCache()),
                    new com.google.android.gms.internal.measurement.N1_2(
                            api(com.google.android.gms.internal.measurement.NotificationDeviceApi.class))));

    /** The unread count shared by the notification center's readers and refreshers. */
    public final Provider<app.notificationcount.NotificationCenterUnreadCount> lockProvider =
            single(app.notificationcount.NotificationCenterUnreadCount::new);

    /** GetNotificationCenterUnreadCountUseCase. */
    public static app.notificationcenter.ScopeHolder mainCookieRefreshCache(AppComponent appComponent) {
        return new app.notificationcenter.ScopeHolder(appComponent.lockProvider.get());
    }

    // Chat.
    public final Provider<app.chat.dao.MessageListDao> messageListDaoProvider = single(() ->
            new app.chat.dao.MessageListDao(messagesListDbProvider.get()));

    public final Provider<app.chat.data.ChatRepository> chatRepositoryProvider = single(() ->
            new app.chat.data.ChatRepository(
                    roomsApi(app.chat.remote.ChatRemoteApi.class),
                    new app.chat.mapper.MessageMapper(),
                    messageListDaoProvider.get(),
                    new app.chat.dao.ChatDao(messagesListDbProvider.get()),
                    new app.chat.dao.ChatThreadDao(messagesListDbProvider.get()),
                    new app.network.WebSocketFactory(taskExecutor.get(), sharedPreferencesManagerProvider.get()),
                    new app.coroutines.DispatcherProvider(9, false),
                    currentSession()));

    public app.chat.data.ChatRepository chatThreadStore() {
        return chatRepositoryProvider.get();
    }

    /** GetChatThreadUseCase. */
    public static app.chat.ChatFetchUseCase chatThreadSource(AppComponent appComponent) {
        return new app.chat.ChatFetchUseCase(appComponent.chatRepositoryProvider.get(), 0);
    }

    /** CreateChatThreadUseCase. */
    public static app.chat.ThreadLoader chatMessageSource(AppComponent appComponent) {
        return new app.chat.ThreadLoader(appComponent.chatRepositoryProvider.get(), new app.coroutines.DispatcherProvider(9, false), 0);
    }

    /** SendMessageUseCase. */
    public static app.chat.ChatSyncUseCase chatAttachmentSource(AppComponent appComponent) {
        return new app.chat.ChatSyncUseCase(
                appComponent.chatRepositoryProvider.get(), new app.coroutines.DispatcherProvider(9, false), appComponent.currentSession());
    }

    /** ResendMessageUseCase. */
    public static app.chat.ChatSyncUseCase chatDeviceRepository(AppComponent appComponent) {
        return chatAttachmentSource(appComponent);
    }

    /** SetTranslateBannerDismissedUseCase. */
    public static app.chat.ParticipantDetailsUseCase chatSocketSource(AppComponent appComponent) {
        return new app.chat.ParticipantDetailsUseCase(
                appComponent.chatRepositoryProvider.get(), appComponent.messageListDaoProvider.get(), appComponent.currentSession());
    }

    // The app's own helpers.
    public final Provider<app.repository.AppRepository> appRepositoryProvider = single(() ->
            new app.repository.AppRepository(context()));

    /** The dispatcher the document views load on. */
    public final Provider<kotlinx.coroutines.CoroutineDispatcher> clickHandlerProvider = single(kotlinx.coroutines.Dispatchers::getIO);

    /** The share helper (ShareTextManager) on the application's context. */
    public static app.memory.ApplicationComponent storageComponent(AppComponent appComponent) {
        return app.memory.ApplicationComponent.Companion.create(appComponent.applicationComponent.applicationContext);
    }

    // Locales.
    public app.locales.LocaleRepository createServiceSource() {
        return localeRepositoryProvider.get();
    }

    public final Provider<app.locales.LocaleRepository> localeRepositoryProvider = single(() ->
            new app.locales.LocaleRepository(
                    new app.remote.mapper.RemoteDataMapper(api(app.locales.LocalesApi.class), kotlinx.coroutines.Dispatchers.getIO()),
                    new app.helpers.ConfigHelper(0),
                    kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(java.util.Collections.emptyList())));

    // The signed-in user (the sign-in service's calls and what is kept of them).
    public final Provider<com.google.crypto.tink.internal.p_2> userRepositoryProvider = single(() ->
            new com.google.crypto.tink.internal.p_2(
                    new app.service.suspend.AuthRepositoryImpl(authApiProvider.get(), new app.ui.AuthMapper(0), authInfoMutex.get(), deviceMutex.get()),
                    new app.auth.AuthRepository(
                            new app.session.SessionRepository(authInfoMutex.get(), timeZoneInfosMutex.get(), subscriptionsMutex.get()),
                            new app.session4.KeyValueDataSource(keyValuePreferencesProvider.get()),
                            authInfoMutex.get()),
                    userMutex.get(),
                    deviceMutex.get(),
                    settingsMutex.get()));

    /** The user repository (LogoutUserUseCase of the settings screen). */
    public com.google.crypto.tink.internal.p_2 secureKeysetManager() {
        return userRepositoryProvider.get();
    }

    /** SaveUserTimeZoneUseCase: the user's time zone, saved on the server and kept. */
    public static app.session2.SessionHelper saveUserTimeZoneUseCase(AppComponent appComponent) {
        return new app.session2.SessionHelper(
                appComponent.settingUseCase(app.locale.GetTimeZonesUseCase.USER_TIME_ZONE),
                appComponent.settingUseCase(app.locale.GetTimeZonesUseCase.USER_TIME_ZONE),
                appComponent.authUserUseCase(),
                appComponent.userRepositoryProvider.get());
    }

    /** SetPreferredLanguageUseCase. */
    public static app.session2.SessionHelper setPreferredLanguageUseCase(AppComponent appComponent) {
        return new app.session2.SessionHelper(
                appComponent.userRepositoryProvider.get(),
                appComponent.authUserUseCase(),
                new app.helpers.RemoteDataMapper(appComponent.currentLocaleUseCase(), appComponent.createServiceSource()),
                appComponent.authInfoMutex.get());
    }

    /** A stored setting (or the time zones / terms of use) through the sign-in service: GetTimeZonesUseCase. */
    private app.locale.GetTimeZonesUseCase settingUseCase(String key) {
        return new app.locale.GetTimeZonesUseCase(authApiProvider.get(), sharedPreferencesManagerProvider.get(), key);
    }

    /** ResetPasswordUseCase. */
    public static app.locale.GetTimeZonesUseCase devicePreferences(AppComponent appComponent) {
        return appComponent.settingUseCase(app.locale.GetTimeZonesUseCase.REMEMBERED_EMAIL);
    }

    /** ResendPhoneAuthorizationCodeUseCase. */
    public static app.locale.GetTimeZonesUseCase userPreferences(AppComponent appComponent) {
        return appComponent.settingUseCase(app.locale.GetTimeZonesUseCase.REMEMBERED_EMAIL);
    }

    /** GetRememberedUsernameUseCase. */
    public static app.locale.GetTimeZonesUseCase appPreferences(AppComponent appComponent) {
        return appComponent.settingUseCase(app.locale.GetTimeZonesUseCase.REMEMBERED_EMAIL);
    }

    /** SaveAuthInfoUseCase. */
    public static auth2.AuthSessionLoader deviceInfo(AppComponent appComponent) {
        return new auth2.AuthSessionLoader(
                appComponent.userRepositoryProvider.get(),
                appComponent.tokenInterceptorProvider.get(),
                new app.locales.GetSupportedLocalesUseCase(appComponent.createServiceSource()),
                appComponent.authInfoMutex.get());
    }

    /** LoginWithCredentialsUseCase. */
    public static auth2.EmailLoginUseCase deviceIdStore(AppComponent appComponent) {
        return new auth2.EmailLoginUseCase(
                appComponent.userRepositoryProvider.get(),
                appComponent.settingUseCase(app.locale.GetTimeZonesUseCase.REMEMBERED_EMAIL),
                deviceInfo(appComponent),
                appComponent.authInfoMutex.get());
    }

    /** LoginWithPhoneUseCase. */
    public static auth2.PhoneLoginUseCase deviceTokenStore(AppComponent appComponent) {
        return new auth2.PhoneLoginUseCase(deviceInfo(appComponent), appComponent.userRepositoryProvider.get(), appComponent.authInfoMutex.get());
    }

    /** LogoutAndClearDataUseCase: signs out, clears the keyset preferences and the app's databases. */
    public static session.ScopeHolder cookieRefreshCache(AppComponent appComponent) {
        android.content.Context context = appComponent.context();
        auth2.LogoutJob logout = new auth2.LogoutJob(
                appComponent.logoutMutex.get(),
                new auth2.JobDependencies(
                        appComponent.authUserUseCase(),
                        androidx.work.WorkManager.getInstance(context),
                        appComponent.analytics.get(),
                        appComponent.userRepositoryProvider.get(),
                        appComponent.preferencesStoreProvider.get()));
        java.util.List<androidx.room.RoomDatabase> databases = new java.util.ArrayList<>();
        databases.add(appComponent.blackHatDbProvider.get());
        databases.add(appComponent.messagesListDbProvider.get());
        return new session.ScopeHolder(logout, appComponent.userRepositoryProvider.get(), new app.coroutine2.DocumentRepository(databases));
    }

    /** What the app stored for the signed-in user (its databases), which the settings screen's logout empties (ClearInfoDataUseCase). */
    public final Provider<app.coroutine2.DocumentRepository> notifierProvider = single(() -> {
        java.util.List<androidx.room.RoomDatabase> databases = new java.util.ArrayList<>();
        databases.add(blackHatDbProvider.get());
        databases.add(messagesListDbProvider.get());
        return new app.coroutine2.DocumentRepository(databases);
    });

    /** InitRoomsUseCase: what the sign-in flow sets up once the user is in. */
    public static app.login.AccessDependencies accountStorage(AppComponent appComponent) {
        com.google.crypto.tink.internal.p_2 userRepository = appComponent.userRepositoryProvider.get();
        int clientId = appComponent.managerFunctions.get().getSchoolId();
        return new app.login.AccessDependencies(
                clientId,
                appComponent.authUserUseCase(),
                appComponent.currentSession(),
                appComponent.sessionTimer(),
                appComponent.accountRepositoryProvider.get(),
                appComponent.badgeManagerProvider.get(),
                appComponent.userStateHolder(),
                cookieRefreshCache(appComponent),
                saveUserTimeZoneUseCase(appComponent),
                appComponent.settingUseCase(app.locale.GetTimeZonesUseCase.REMEMBERED_EMAIL),
                appComponent.analytics.get(),
                appComponent.flagManagerProvider.get(),
                serviceSource(appComponent),
                new device.RecordDeviceUseCase(userRepository, appComponent.deviceMutex.get()),
                appComponent.createSubscriptionUseCase(),
                new app.layout.ConfigHolder(clientId, new app.rooms.settings.FeatureFlagRepository(
                        appComponent.settingsStoreProvider.get(), appComponent.flagsRepositoryProvider.get())),
                new app.model.ViewModelLazy(userRepository, appComponent.userMutex.get(), appComponent.analytics.get()));
    }

    // The rooms service's other sources.
    /** The class streams (announcements, classwork) repository. */
    public final Provider<app.repository.StreamsRepository> streamsRepositoryProvider = single(() ->
            new app.repository.StreamsRepository(
                    new app.helpers.RemoteDataMapper(roomsApi(rooms.streams.mapper.StreamsApi.class), null, true)));

    /** The announcements seen that MarkAnnouncementsAsSeenWorker marks (one queue for the app). */
    public final Provider<streams.MarkAnnouncementsAsSeenUseCase> markAnnouncementsAsSeenProvider = single(() ->
            new streams.MarkAnnouncementsAsSeenUseCase(streamsRepositoryProvider.get(), sharedPreferences()));

    public app.repository.StreamsRepository messagesRoute() {
        return streamsRepositoryProvider.get();
    }

    /** The class streams' repository as the announcement screen takes it (ProviderFactory case 2). */
    public static app.repository.StreamsRepository deviceRepository(AppComponent appComponent) {
        return appComponent.messagesRoute();
    }

    /** GetNotificationSchedulesUseCase: the chat service's source the thread screen takes (ProviderFactory case 45). */
    public static app.helpers.RemoteDataMapper combinedSource(AppComponent appComponent) {
        return new app.helpers.RemoteDataMapper(appComponent.roomsApi(app.chat.remote.ChatRemoteApi.class), null, true);
    }

    /** The rooms forms source (SchoolRemoteSource's repository). */
    public session.Session dataHelper() {
        return new session.Session(
                new app.helpers.RemoteDataMapper(roomsApi(com.branelor.rooms.forms.provider.repository.remote.api.RoomsFormsApi.class), null, true));
    }

    /** The behaviour (PBIS) repository (app.session2.BrandRepository). */
    public static app.session2.BrandRepository serviceSource(AppComponent appComponent) {
        return new app.session2.BrandRepository(appComponent.roomsApi(app.pbis.api.BehaviorApi.class));
    }
}
