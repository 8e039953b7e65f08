package com.branelor.chat.ui.messageinfo;

import preconditions.Preconditions;

import threaddetails.ThreadDetailsMarker;

import viewmodelfactories.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragments.BaseFragment;

import lifecycle.ViewModelFactory;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentHolder;

import contexts.ContextUtils;

public abstract class Hilt_MessagesThreadDetailsFragment extends BaseFragment implements GeneratedComponentHolder {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFallback;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        called = true;
        FragmentContextWrapper contextWrapper = this.componentContext;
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
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = ContextUtils.shouldDisableGetContextFallback(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater moduleOverview = super.onGetLayoutInflater(savedInstanceState);
        return moduleOverview.cloneInContext(new FragmentContextWrapper(moduleOverview, this));
    }

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
