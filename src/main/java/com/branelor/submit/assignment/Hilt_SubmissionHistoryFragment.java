/*
 * Lets an AndroidX fragment obtain its Hilt component and a component-aware context. The first
 * attach wraps the host context and records whether the getContext fix is disabled, then looks the
 * component up through a FragmentComponentManager that is created on first use under a lock.
 * getContext, the layout inflater and the view-model factory all build on that state. Nothing
 * works until onAttach has run, because the wrapper is created only there or on a later getContext
 * call.
 */
package com.branelor.submit.assignment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import assignmentinjection.SubmissionHistoryInjector;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SubmissionHistoryFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent reads it without holding componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped to true before the lookup, so a second attach, or the other onAttach overload, skips
     * it.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Compares the activity behind the cached wrapper with the one attaching now; a fragment
        // retained across activities fails this check.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built only after super.onAttach, because super.getContext() is null
        // before that.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SubmissionHistoryInjector injector = (SubmissionHistoryInjector) generatedComponent();
            SubmissionHistoryFragment fragment = (SubmissionHistoryFragment) this;
            // Only checks the component; no members are injected here.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, minus the same-activity check.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException when the component lacks the
            // SubmissionHistoryInjector type.
            SubmissionHistoryInjector injector = (SubmissionHistoryInjector) generatedComponent();
            SubmissionHistoryFragment fragment = (SubmissionHistoryFragment) this;
            // Only checks the component; no members are injected here.
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
            super.getContext(), this);
            // Both fields are filled in together from the same host context and then never
            // recomputed.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the host context is missing, unless the fix is disabled; in that case
        // any wrapper cached earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating with this clone gives every view the component wrapper as its context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking, so each instance creates at most one manager even when
            // several threads call this at once.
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
        // Delegates to Hilt with the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
