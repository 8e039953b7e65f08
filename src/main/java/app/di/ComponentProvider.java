/*
 * Provider whose get builds a new object on every call, choosing the type by the id fixed at
 * construction. AppModule and ServiceModule wrap it in DoubleCheck, so each builds at most once.
 */
package app.di;

import app.activity.ActivityScopedState;

// Creates the scoped instance selected by id.
public final class ComponentProvider implements javax.inject.Provider<Object> {
    public final int id;

    public ComponentProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new ActivityScopedState();
            // Any id other than 0 lands here; ServiceModule uses 1.
            default:
                return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
