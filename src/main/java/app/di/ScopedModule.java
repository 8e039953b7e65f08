package app.di;

import app.service.ServiceInjector;

public final class ScopedModule implements ServiceInjector, ql.a_2 {
    public final AppComponent context;

    public ScopedModule(AppComponent appComponent0) {
        this.context = appComponent0;
    }
}
