/*
 * Connects a fragment to Hilt. On first attach it wraps the host context and fetches the
 * fragment's component once, then returns that wrapper from getContext and puts it under cloned
 * layout inflaters. A single FragmentComponentManager is built lazily under a lock and shared by
 * every lookup, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.branelor.chat.ui.messageinfo;

import dagger.hilt.internal.Preconditions;

import threaddetails.ThreadDetailsMarker;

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

public abstract class Hilt_MessagesThreadDetailsFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFallback;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped on the first attach, so the component lookup happens once even if both onAttach
     * overloads are called for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper was already made, it must wrap this same activity; reattaching to another
        // activity makes the check fail with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Casts and null-checks the component; nothing is injected here.
            ThreadDetailsMarker injector = (ThreadDetailsMarker) generatedComponent();
            MessagesThreadDetailsFragment fragment = (MessagesThreadDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Casts and null-checks the component; nothing is injected here.
            ThreadDetailsMarker injector = (ThreadDetailsMarker) generatedComponent();
            MessagesThreadDetailsFragment fragment = (MessagesThreadDetailsFragment) this;
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because the getContext override calls this method, so going
            // through it would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the fallback flag false gets null instead of the old wrapper;
        // this is also the answer before the first attach, when the host context is null and the
        // flag still holds its default false.
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater moduleOverview = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper bound to this fragment, so views it inflates are built
        // on that wrapper.
        return moduleOverview.cloneInContext(FragmentComponentManager.createContextWrapper(moduleOverview, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only the locked re-check can create the
        // manager, so at most one is built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
