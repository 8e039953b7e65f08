/*
 * Makes a Fragment resolve its context, inflater and ViewModel factory through a Hilt component.
 * The first onAttach wraps the host context, builds the FragmentComponentManager lazily and casts
 * the component to FormsCallback, and the injected flag stops that cast from repeating. A later
 * attach must come from the same Activity, and getContext returns the wrapper in place of the host
 * context.
 */
package com.branelor.media.forms.ui;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.callbacks.FormsCallback;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FormsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile because generatedComponent reads it before taking componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning componentContext even after the host context is gone.
     */
    public boolean usesSuperContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Compares the Activity behind the existing wrapper with the new one; a mismatch throws
        // IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            // Flag flips before the component is fetched, so any later attach skips this block.
            this.injected = true;
            FormsCallback entryPoint = (FormsCallback) generatedComponent();
            FormsFragment fragment = (FormsFragment) this;
            entryPoint.getClass(); // null check on the component
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component does not implement FormsCallback.
            FormsCallback entryPoint = (FormsCallback) generatedComponent();
            FormsFragment fragment = (FormsFragment) this;
            entryPoint.getClass(); // null check on the component
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation through the clone uses the component wrapper as context; the original inflater
        // stays as it was.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first call builds the manager; later calls return without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Runs its body once per instance; later calls leave both fields untouched.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when both the host context is null and usesSuperContext is false.
        if (super.getContext() == null && !this.usesSuperContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
