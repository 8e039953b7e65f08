package com.branelor.submit.assignment;

import preconditions.Checks;

import factories.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import assignmentinjection.SubmitAssignmentInjector;

import fragments.BaseFragment;

import viewmodels.ViewModelFactory;

import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;

import generated.GeneratedComponent;

import contexts.ContextUtils;

public abstract class Hilt_SubmitAssignmentFragment extends BaseFragment implements GeneratedComponent {
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        e0 = true;
        FragmentContextWrapper contextWrapper = componentContext;
        Checks.check((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SubmitAssignmentInjector injector = (SubmitAssignmentInjector) generatedComponent();
            SubmitAssignmentFragment fragment = (SubmitAssignmentFragment) this;
            // Only checks the component; no members are injected here.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SubmitAssignmentInjector injector = (SubmitAssignmentInjector) generatedComponent();
            SubmitAssignmentFragment fragment = (SubmitAssignmentFragment) this;
            // Only checks the component; no members are injected here.
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(
            super.getContext(), this);
            disableGetContextFix = ContextUtils.isAttachedContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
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
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
