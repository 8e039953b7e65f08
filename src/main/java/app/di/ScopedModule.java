package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

// Hilt's ServiceCImpl (no service of this build has members injected).
public final class ScopedModule extends app.core.ServiceComponentImpl implements ServiceComponent, GeneratedComponent {
    public final AppComponent context;

    public ScopedModule(AppComponent appComponent0) {
        // The same AppComponent goes to ServiceComponentImpl and is also kept here as context.
        super(appComponent0);
        this.context = appComponent0;
    }
}
