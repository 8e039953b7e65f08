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
                return (T) (androidx.hilt.work.WorkerAssistedFactory<androidx.work.ListenableWorker>) (context, parameters) ->
                        new com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker(
                                context, parameters, appComponent.chatRepositoryProvider.get());
            case 11:
                return (T) (androidx.hilt.work.WorkerAssistedFactory<androidx.work.ListenableWorker>) (context, parameters) ->
                        new com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker(
                                context, parameters, appComponent.markAnnouncementsAsSeenProvider.get(), Dispatchers.getIO());
            case 12:
                return (T) (androidx.hilt.work.WorkerAssistedFactory<androidx.work.ListenableWorker>) (context, parameters) ->
                        new com.branelor.chat.ui.worker.MessageThreadWorker(
                                context, parameters, appComponent.chatRepositoryProvider.get());
            case 13:
                return (T) new app.files.download.PermissionRequester();
            case 14:
                return (T) versionName(AppContextModule.provideAppContext(appComponent.applicationComponent));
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
