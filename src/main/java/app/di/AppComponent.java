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

    public Provider<app.data.school.SchoolRepository> schoolRepositoryProvider;

    public Provider<app.rooms.settings.RoomsFeatureFlags> roomsFeatureFlagsProvider;

    public Provider<app.chat.model2.PreferencesStore> preferencesStoreProvider;

    public Provider<app.classes.ClassesViewModel> accountRepositoryProvider;

    public Provider<app.repository.WardRepository> wardRepositoryProvider;

    public Provider<app.cache.CookieRefreshCache> cookieRefreshCacheProvider;

    public Provider<app.interceptors.HeaderInterceptor> headerInterceptorProvider;

    public Provider<app.ward.WardSelectionUseCase> badgeManagerProvider;

    public Provider<app.notifications.NotificationGroupsStore> notificationGroupsStoreProvider;

    public Provider<app.repository.AppRepository> appRepositoryProvider;

    public Provider<app.badges.BadgeSubscriptionManager> historyRepositoryProvider;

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
        this.schoolRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.school.SchoolRepository>(this, 15));
        this.roomsFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<app.rooms.settings.RoomsFeatureFlags>(this, 16));
        this.preferencesStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.chat.model2.PreferencesStore>(this, 17));
        this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.classes.ClassesViewModel>(this, 18));
        this.wardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.repository.WardRepository>(this, 19));
        this.cookieRefreshCacheProvider = DoubleCheck.provider(new SwitchingProvider<app.cache.CookieRefreshCache>(this, 20));
        this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<app.interceptors.HeaderInterceptor>(this, 21));
        this.badgeManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.ward.WardSelectionUseCase>(this, 22));
        this.notificationGroupsStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.notifications.NotificationGroupsStore>(this, 23));
        this.appRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.repository.AppRepository>(this, 24));
        this.historyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.badges.BadgeSubscriptionManager>(this, 25));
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

    public static app.locale.GetCurrentLocaleUseCase localeUseCase(AppComponent appComponent) {
        return appComponent.currentLocaleUseCase();
    }

    public app.locale.GetCurrentLocaleUseCase currentLocaleUseCase() {
        return new app.locale.GetCurrentLocaleUseCase(sharedPreferencesManagerProvider.get());
    }

    public static app.auth.GetAuthUserUseCase authUser(AppComponent appComponent) {
        return appComponent.authUserUseCase();
    }

    public app.auth.GetAuthUserUseCase authUserUseCase() {
        return new app.auth.GetAuthUserUseCase(sharedPreferencesManagerProvider.get());
    }

    public static app.session2.GetCurrentSchoolUseCase requestExecutor(AppComponent appComponent) {
        return appComponent.executor();
    }

    public app.session2.GetCurrentSchoolUseCase executor() {
        return new app.session2.GetCurrentSchoolUseCase(schoolRepositoryProvider.get());
    }

    public static app.rooms.settings.RoomsFeatureFlags eventTracker(AppComponent appComponent) {
        return appComponent.createEventTracker();
    }

    public app.rooms.settings.RoomsFeatureFlags createEventTracker() {
        return roomsFeatureFlagsProvider.get();
    }

    public static Provider<app.chat.model2.PreferencesStore> preferencesStore(AppComponent appComponent) {
        return appComponent.preferencesStoreProvider;
    }

    public static Provider<app.classes.ClassesViewModel> accountRepository(AppComponent appComponent) {
        return appComponent.accountRepositoryProvider;
    }

    public app.cache.CookieRefreshCache sessionTimer() {
        return cookieRefreshCacheProvider.get();
    }

    public app.ward.SetCurrentWardUseCase userStateHolder() {
        return new app.ward.SetCurrentWardUseCase(wardRepositoryProvider.get());
    }

    public static Provider<app.ward.WardSelectionUseCase> badgeSubscriptionManager(AppComponent appComponent) {
        return appComponent.badgeManagerProvider;
    }

    public static app.locale.GetSubscriptionsUseCase subscriptionUseCase(AppComponent appComponent) {
        return appComponent.createSubscriptionUseCase();
    }

    public app.locale.GetSubscriptionsUseCase createSubscriptionUseCase() {
        return new app.locale.GetSubscriptionsUseCase(app.auth.di.AuthModule.provideAuthApi(new modules.AuthApiModule(), retrofitClientProvider.get()),
                managerFunctions.get(), new app.ui.AuthMapper(16), authUserUseCase());
    }

    public app.notifications.GetNotificationGroupsUseCase cacheStore() {
        return new app.notifications.GetNotificationGroupsUseCase(notificationGroupsStoreProvider.get());
    }

    public app.helpers.SubscriptionHolder userProvider() {
        return new app.helpers.SubscriptionHolder(notificationGroupsStoreProvider.get());
    }

    public app.notifications.data.NotificationRepository remoteWards() {
        return new app.notifications.data.NotificationRepository(new app.notifications.data.NotificationCenterRemote(
                retrofitClientProvider.get().create(app.notifications.data.NotificationCenterApi.class)));
    }

    public static Provider<app.badges.BadgeSubscriptionManager> historyRepository(AppComponent appComponent) {
        return appComponent.historyRepositoryProvider;
    }

    public app.repository.StreamsRepository messagesRoute() {
        return new app.repository.StreamsRepository(new app.helpers.RemoteDataMapper(null,
                retrofitClientProvider.get().create(rooms.streams.mapper.StreamsApi.class)));
    }

    public session.Session dataHelper() {
        return new session.Session(new app.helpers.RemoteDataMapper(null,
                retrofitClientProvider.get().create(com.branelor.rooms.forms.provider.repository.remote.api.RoomsFormsApi.class)));
    }
}
