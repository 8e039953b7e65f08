/*
 * Lets an AppCompat activity take part in Hilt. The constructor registers a context-available
 * listener before any context exists, one ActivityComponentManager is built lazily under a lock,
 * and onCreate fetches that manager's SavedStateHandleHolder. The holder is given the default
 * creation extras when it reports itself invalid and is cleared in onDestroy, while ViewModel
 * creation goes through Hilt's activity factory.
 */
package com.branelor.core.ui.video;

import listeners.VideoPlayerContextListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;



import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VideoPlayerActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder activityComponent;
    public boolean injected = false;

    public Hilt_VideoPlayerActivity() {
        this.addOnContextAvailableListener(new VideoPlayerContextListener(this, 0));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field keeps racing callers to a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // The default factory must not be null
        delegate.getClass();
        return DefaultViewModelFactories.getActivityFactory(this, delegate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Hilt application component no holder is fetched, so activityComponent stays
        // null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponent =
                    getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps its current extras.
            if (activityComponent.isInvalid()) {
                activityComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
            activityComponent.clear();
        }
    }
}
