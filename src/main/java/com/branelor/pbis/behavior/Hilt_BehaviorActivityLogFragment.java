/*
 * Gives a fragment subclass its Hilt setup: attaching wraps the host context, lazily builds a
 * FragmentComponentManager and fetches the fragment's component as a BehaviorListener at most
 * once, guarded by the injected flag. getContext and onGetLayoutInflater hand out wrapped contexts
 * tied to this fragment, and the default ViewModel factory is routed through Hilt.
 */
package com.branelor.pbis.behavior;

import app.behavior.BehaviorListener;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BehaviorActivityLogFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created on the first initializeWrappedContext call and never cleared, so a later
     * onAttach(Activity) can compare its activity with the first one.
     */
    public ContextWrapper wrappedContext;
    public boolean keepContextWhenDetached;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the component lookup, so re-attaching or running both onAttach overloads does not
     * repeat it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.wrappedContext;
        // The first attach passes because wrappedContext is still null; re-attaching to a
        // different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeWrappedContext();
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component does not implement
            // BehaviorListener.
            BehaviorListener behaviorListener = (BehaviorListener) generatedComponent();
            BehaviorActivityLogFragment behaviorActivityLogFragment = (BehaviorActivityLogFragment) this;
            // Only checks that the component is present.
            behaviorListener.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeWrappedContext();
        if (!this.injected) {
            this.injected = true;
            BehaviorListener behaviorListener = (BehaviorListener) generatedComponent();
            BehaviorActivityLogFragment behaviorActivityLogFragment = (BehaviorActivityLogFragment) this;
            // Only checks that the component is present.
            behaviorListener.getClass();
        }
    }

    /**
     * Clones the inflater around a wrapper tied to this fragment, so views inflated through it can
     * reach the fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: the second check inside the lock stops two threads from each
     * creating a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    public final void initializeWrappedContext() {
        if (this.wrappedContext == null) {
            this.wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper, so how getContext behaves after detach is fixed
            // for this instance.
            this.keepContextWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag false gives null; detached with the flag true still returns the
        // earlier wrapper, since initializeWrappedContext then does nothing.
        if (super.getContext() == null && !this.keepContextWhenDetached) {
            return null;
        }
        initializeWrappedContext();
        return this.wrappedContext;
    }
}
