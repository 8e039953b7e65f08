/*
 * Prepares the news details bottom sheet for Hilt. Its first attach builds the wrapper context and
 * fetches the fragment component, then writes detailsDependency into the NewsDetailsDialogFragment
 * subclass, using a value that AppComponent builds from the component's context field. The
 * injected flag limits that assignment to one run per instance. getContext and onGetLayoutInflater
 * return FragmentComponentManager wrappers, and the view-model factory is wrapped by
 * DefaultViewModelFactories.
 */
package com.branelor.media.news.ui;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import app.di.CompositeComponent;
import app.di.AppComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import news.NewsDetailsDialogFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_NewsDetailsDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazy, double-checked creation; the volatile field lets the outer unlocked test see a
        // finished manager.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A stored wrapper whose activity differs from the one now attaching makes this throw
        // IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component must implement both NewsDetailsDialogFragmentInjector and
            // CompositeComponent, and this instance must be a NewsDetailsDialogFragment, or the
            // casts throw ClassCastException during attach.
            NewsDetailsDialogFragmentInjector injector = (NewsDetailsDialogFragmentInjector) generatedComponent();
            ((NewsDetailsDialogFragment) this).detailsDependency = AppComponent.provideDetailsDependency(((CompositeComponent) injector).context);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Performs the same injection as the Activity overload; the flag set just above keeps
            // it from running twice when both overloads are reached.
            NewsDetailsDialogFragmentInjector injector = (NewsDetailsDialogFragmentInjector) generatedComponent();
            ((NewsDetailsDialogFragment) this).detailsDependency = AppComponent.provideDetailsDependency(((CompositeComponent) injector).context);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is still false, so
        // this returns null rather than building a wrapper around a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating with this clone gives the dialog's views a context that carries this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
