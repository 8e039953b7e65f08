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
}
