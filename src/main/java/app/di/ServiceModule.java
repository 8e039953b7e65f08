/*
 * Activity-retained component that passes the application component, together with itself, to
 * every ActivityCBuilder it creates, so activity components share one retained scope. Its retained
 * lifecycle comes from a double-checked provider: the first getActivityRetainedLifecycle call
 * creates it, and later calls return the same object.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

// Hilt's ActivityRetainedCImpl: builds the activity components and holds the retained lifecycle.
public final class ServiceModule implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponent context;
    public final javax.inject.Provider<Object> provider;
    public final ServiceModule self;

    public ServiceModule(AppComponent appComponent0) {
        this.self = this;
        this.context = appComponent0;
        // Id 1 falls to ComponentProvider's default branch, which yields a RetainedLifecycleImpl.
        this.provider = dagger.internal.DoubleCheck.provider(new ComponentProvider(1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder, but every builder shares this component and its single
        // retained lifecycle.
        return new ActivityCBuilder(context, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because that branch returns Hilt's RetainedLifecycleImpl, which
        // implements ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
