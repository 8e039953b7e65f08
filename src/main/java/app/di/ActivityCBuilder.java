package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

// Hilt's ActivityCBuilder: builds the activity component (AppModule) under a retained component (ServiceModule).
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ServiceModule serviceModule;
    public Activity activity;

    public ActivityCBuilder(AppComponent appComponent, ServiceModule serviceModule) {
        this.appComponent = appComponent;
        this.serviceModule = serviceModule;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        if (activity == null) {
            throw new NullPointerException();
        }
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        if (activity == null) {
            throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
        }
        return new AppModule(appComponent, serviceModule);
    }
}
