package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

// Hilt's ViewModelCImpl: one per view model that HiltViewModelFactory creates; its view-model providers are
// ProviderFactory (the SwitchingProvider of this component) cases. ProviderFactory does not compile yet
// (most of the accessors its cases call are still missing from AppComponent and here), so no view model is
// bound through it yet: VIEW_MODELS is empty and AppModule's key set with it, and HiltViewModelFactory hands
// every view model to the activity's / fragment's default factory.
public final class FormsModuleFactory implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The view models bound here, each with the ProviderFactory case that creates it.
    public static final Map<Class<?>, Integer> VIEW_MODELS = Collections.emptyMap();

    public final AppComponent appComponent;
    public final ServiceModule serviceModule;
    public final SavedStateHandle savedStateHandle;
    public final SavedStateHandle logger; // the view models' savedStateHandle, as ProviderFactory reads it
    public final FormsModuleFactory self = this;

    // The view-model-scoped bindings: ProviderFactory cases, each created once per view model.
    public Provider<Object> pagingSourceHolderProvider;
    public Provider<Object> announcementsRepositoryProvider;
    public Provider<Object> classworkFilterStateProvider;
    public Provider<Object> sourceLoaderProvider;
    public Provider<Object> formsStoreProvider;
    public Provider<Object> staffDependenciesProvider;
    public Provider<Object> streamsFactoryProvider;
    public Provider<Object> noteSenderProvider;
    public Provider<Object> assignmentUseCaseProvider;
    public Provider<Object> assignmentApiProvider;

    public FormsModuleFactory(AppComponent appComponent, ServiceModule serviceModule, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.serviceModule = serviceModule;
        this.savedStateHandle = savedStateHandle;
        this.logger = savedStateHandle;
        this.pagingSourceHolderProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 1));
        this.announcementsRepositoryProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 12));
        this.classworkFilterStateProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 15));
        this.sourceLoaderProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 30));
        this.formsStoreProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 55));
        this.staffDependenciesProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 63));
        this.streamsFactoryProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 65));
        this.noteSenderProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 67));
        this.assignmentUseCaseProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 71));
        this.assignmentApiProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 72));
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        return Collections.unmodifiableMap(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    public app.submission.SubmissionApi submissionSource() {
        return (app.submission.SubmissionApi) new ProviderFactory(appComponent, self, 69).get();
    }

    public app.bridge.ContentWrapper uploadClient() {
        return new app.bridge.ContentWrapper(appComponent.retrofitClientProvider.get().create(app.attachments.api.AttachmentApi.class));
    }

    public static app.notificationcenter.AttachmentMapper classworkToggle(FormsModuleFactory formsModuleFactory) {
        return new app.notificationcenter.AttachmentMapper();
    }

    public static Provider<Object> pagingSourceHolder(FormsModuleFactory formsModuleFactory) {
        return formsModuleFactory.pagingSourceHolderProvider;
    }

    public static Provider<Object> classworkFilterState(FormsModuleFactory formsModuleFactory) {
        return formsModuleFactory.classworkFilterStateProvider;
    }

    public static Provider<Object> sourceLoader(FormsModuleFactory formsModuleFactory) {
        return formsModuleFactory.sourceLoaderProvider;
    }

    // The screens' analytics (the release build's one Analytics class per screen): each a new Analytics over the app's tracker.
    public static app.analytics.Analytics athleticsAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics classInfoAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics documentAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics editorAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics eventsAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics feedAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics homeAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics liveFeedAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics newsAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics overviewAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics roomAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
}
