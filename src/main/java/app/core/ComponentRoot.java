package app.core;

import analytics2.AnalyticsTracker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import component.ApplicationComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import manager.ManagerFunctions;

import network.NetworkMonitor;

import okhttp3.OkHttpClient;

// The application-level entry points of the graph, read by BlackHatApplication when it starts
// (Hilt's generated SingletonC). app.di.AppComponent fills them.
public abstract class ComponentRoot implements FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationComponent applicationContextModule;

    public Provider<OkHttpClient> taskExecutor;

    public Provider<NetworkMonitor> networkMonitor;

    public Provider<ManagerFunctions> managerFunctions;

    public Provider<CoroutineScope> messageBroker;

    public Provider<AnalyticsTracker> analytics;

    public Provider<String> appSku;

    // The worker factories of the app's workers (WorkManager's factory map, by worker class name):
    // AssignmentMessageThreadWorker, MarkAnnouncementsAsSeenWorker, MessageThreadWorker.
    public Provider<WorkerAssistedFactory<ListenableWorker>> workerActivation;

    public Provider<WorkerAssistedFactory<ListenableWorker>> notificationActivation;

    public Provider<WorkerAssistedFactory<ListenableWorker>> interceptorActivation;

    protected ComponentRoot(ApplicationComponent applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    // Hilt's flag set for the fragments' getContext() fix: no module disables it.
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
