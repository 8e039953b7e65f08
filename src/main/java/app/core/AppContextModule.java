package app.core;

import android.app.Application;
import android.content.Context;

import component.ApplicationComponent;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;

// The factories of the application context module's @Provides methods (Hilt's
// ApplicationContextModule_ProvideContextFactory / _ProvideApplicationFactory).
public final class AppContextModule {
    private AppContextModule() {
    }

    public static Context provideAppContext(ApplicationComponent module) {
        return Preconditions.checkNotNullFromProvides(module.applicationContext);
    }

    public static Application provideApplication(ApplicationComponent module) {
        return Preconditions.checkNotNullFromProvides(Contexts.getApplication(module.applicationContext));
    }
}
