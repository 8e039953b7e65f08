package app.di;

import analytics2.AnalyticsTracker;

import android.content.Context;
import android.content.pm.PackageManager;

import app.auth.di.AuthModule;
import app.auth.token.TokenInterceptor;
import app.core.AppContextModule;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import manager.ManagerFunctions;

import modules.AuthApiModule;
import modules.NetworkModule;

import network.NetworkMonitor;

import okhttp3.OkHttpClient;

import preferences.SharedPreferencesManager;

import retrofit2.Retrofit;

// Creates the singleton binding selected by id (the SwitchingProvider of Hilt's SingletonCImpl).
public final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
    // The SKU this build serves (BlackHatApplication sets the same one).
    public static final String BUILD_SKU = "1168MI";

    public final AppComponent appComponent;
    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (id) {
            case 0:
                // Plain preferences: the encrypted ones AuthModule builds need the Android key store.
                return (T) new SharedPreferencesManager(
                        AppContextModule.provideAppContext(appComponent.applicationComponent)
                                .getSharedPreferences(SharedPreferencesManager.FILE_NAME, Context.MODE_PRIVATE));
            case 1:
                return (T) AuthModule.provideAuthUrl(new AuthApiModule(), appComponent.sharedPreferencesManagerProvider.get());
            case 2: {
                String baseUrl = appComponent.baseUrlProvider.get();
                return (T) new TokenInterceptor(baseUrl, baseUrl);
            }
            case 3: {
                NetworkModule networkModule = new NetworkModule();
                return (T) AuthModule.provideRetrofit(
                        new AuthApiModule(),
                        appComponent.baseUrlProvider.get(),
                        AuthModule.provideGsonConverterFactory(networkModule),
                        appComponent.tokenInterceptorProvider.get(),
                        AuthModule.provideProfilerInterceptor(networkModule),
                        null);
            }
            case 4:
                // The HTTP client the app's Retrofit calls through.
                return (T) (OkHttpClient) appComponent.retrofitClientProvider.get().callFactory();
            case 5:
                return (T) new ManagerFunctions(appComponent.sharedPreferencesManagerProvider.get());
            case 6:
                return (T) new NetworkMonitor(AppContextModule.provideAppContext(appComponent.applicationComponent));
            case 7:
                return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
            case 8:
                return (T) BUILD_SKU;
            case 9: {
                Context context = AppContextModule.provideAppContext(appComponent.applicationComponent);
                return (T) new AnalyticsTracker(
                        context,
                        System.currentTimeMillis(),
                        appComponent.managerFunctions.get().getSchoolId(),
                        versionName(context));
            }
            case 10:
                return (T) new WorkerFactoryEntry("com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker");
            case 11:
                return (T) new WorkerFactoryEntry("com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker");
            case 12:
                return (T) new WorkerFactoryEntry("com.branelor.chat.ui.worker.MessageThreadWorker");
            case 13:
                return (T) new app.files.download.PermissionRequester();
            case 14:
                return (T) versionName(AppContextModule.provideAppContext(appComponent.applicationComponent));
            case 15:
                return (T) new app.data.school.SchoolRepository(kotlinx.coroutines.sync.MutexKt.Mutex(false));
            case 16:
                return (T) new app.rooms.settings.RoomsFeatureFlags(new app.state.SettingsStore(), new flags.remote.LaunchDarklyFlagsRepository(
                        appComponent.retrofitClientProvider.get().create(api.FlagsApi.class), new com.launchdarkly.sdk.android.w_2()));
            case 17:
                return (T) new app.chat.model2.PreferencesStore(appComponent.sharedPreferencesManagerProvider.get().getPreferences());
            case 18:
                return (T) new app.classes.ClassesViewModel(appComponent.headerInterceptorProvider.get(),
                        appComponent.retrofitClientProvider.get().create(app.classes.ClassesApi.class), new app.helpers.MediaMappers(false),
                        appComponent.messageBroker.get(), appComponent.createEventTracker(), appComponent.preferencesStoreProvider.get(),
                        appComponent.authUserUseCase());
            case 19:
                return (T) new app.repository.WardRepository(appComponent.sharedPreferencesManagerProvider.get());
            case 20:
                return (T) new app.cache.CookieRefreshCache(appComponent.retrofitClientProvider.get().create(app.classes.ClassesApi.class),
                        appComponent.authUserUseCase());
            case 21:
                return (T) new app.interceptors.HeaderInterceptor();
            case 22:
                return (T) new app.ward.WardSelectionUseCase(appComponent.sessionTimer(), appComponent.userStateHolder(),
                        appComponent.wardRepositoryProvider.get(), appComponent.headerInterceptorProvider.get(), appComponent.authUserUseCase());
            case 23:
                return (T) new app.notifications.NotificationGroupsStore();
            case 24:
                return (T) new app.repository.AppRepository(AppContextModule.provideAppContext(appComponent.applicationComponent));
            case 25: {
                // The badges' client is the school's client id (ManagerFunctions.getSchoolId, the id the app's
                // subscriptions fall back to); the mapper's variant is not read (BadgeRepository calls its companion only).
                OkHttpClient client = appComponent.taskExecutor.get();
                SharedPreferencesManager preferences = appComponent.sharedPreferencesManagerProvider.get();
                return (T) new app.badges.BadgeSubscriptionManager(new app.badges.BadgeRepository(new app.data.DataProvider(client, preferences),
                        appComponent.managerFunctions.get().getSchoolId(), appComponent.authUserUseCase(),
                        new app.network.WebSocketFactory(client, preferences), new app.helpers.AppDataHelper(0)), Dispatchers.getIO());
            }
            default:
                throw new AssertionError(id);
        }
    }

    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
