package supplier;

import android.app.Application;

import app.di.AppComponent;

import component.ApplicationComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;

// Creates the app's graph for Hilt's ApplicationComponentManager (the component supplier of the
// generated Hilt_ application base). Kind 20 is the application's graph.
public final class GraphSupplier implements ComponentSupplier {
    public final int kind;
    public final Application application;

    public GraphSupplier(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 20:
                return new AppComponent(new ApplicationComponent(application));
            default:
                throw new IllegalArgumentException("Unknown graph kind " + kind);
        }
    }
}
