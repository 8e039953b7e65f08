/*
 * Sets up the Hilt activity component for an AppCompat activity and gives its view models a
 * Hilt-aware default factory. The component manager is built lazily, at most once per activity,
 * and is shared by the context-available listener, generatedComponent and onCreate. When the base
 * context becomes available, the listener registered in the constructor requests the component.
 * onCreate then fetches the saved-state holder from the same manager, and onDestroy clears that
 * holder.
 */
package com.branelor.imageeditor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ImageEditorActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Saved-state holder taken from the component manager in onCreate and cleared in onDestroy.
     */
    public SavedStateHandleHolder savedComponentManager;

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true on the first context-available callback and never reset in this class.
     */
    public boolean injected = false;

    public Hilt_ImageEditorActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The component has nothing to inject into this activity: it is asked for once.
                if (!injected) {
                    injected = true;
                    // Calling getClass() on the result throws NullPointerException if the
                    // component is null, so this line forces the component to be built and checks
                    // that it is non-null.
                    generatedComponent().getClass();
                }
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        // The same getClass() check makes a null delegate fail here rather than inside the Hilt
        // factory.
        delegate.getClass();
        return DefaultViewModelFactories.getActivityFactory(this, delegate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application does not implement GeneratedComponentManager, and
        // savedComponentManager then stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Give the holder creation extras if it has none yet.
            if (savedComponentManager.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder step, so there is nothing to clear.
        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }
}
