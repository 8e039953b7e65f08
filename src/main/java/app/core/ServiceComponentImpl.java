package app.core;

import app.di.AppComponent;

import injection.MessagingServiceInjector;

// Hilt's generated ServiceCImpl as the app's services read it: the service component (app.di.ScopedModule)
// over the singleton component, whose bindings BlackHatFirebaseMessagingService takes in onCreate.
public abstract class ServiceComponentImpl implements MessagingServiceInjector {
    public final AppComponent singletonComponent;

    protected ServiceComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
