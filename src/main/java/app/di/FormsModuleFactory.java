package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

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
    public final FormsModuleFactory self = this;

    public FormsModuleFactory(AppComponent appComponent, ServiceModule serviceModule, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.serviceModule = serviceModule;
        this.savedStateHandle = savedStateHandle;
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
}
