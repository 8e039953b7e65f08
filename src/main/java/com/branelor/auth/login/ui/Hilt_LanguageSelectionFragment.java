package com.branelor.auth.login.ui;

import authinjectors.LanguageSelectionFragment_GeneratedInjector;

import util.Preconditions;

import viewmodel.HiltViewModelFactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragments.BaseFragment;

import lifecycle.ViewModelFactory;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import holders.GeneratedComponentHolder;

import checks.ContextChecks;

public abstract class Hilt_LanguageSelectionFragment extends BaseFragment implements GeneratedComponentHolder {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public boolean injected = false;

    public Hilt_LanguageSelectionFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        HiltContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (wrapper != null && ComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.check(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            LanguageSelectionFragment_GeneratedInjector
                    injector = (LanguageSelectionFragment_GeneratedInjector) this.generatedComponent();
            LanguageSelectionFragment fragment = (LanguageSelectionFragment) this;
            // The component has nothing to inject into this fragment.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            LanguageSelectionFragment_GeneratedInjector
                    injector = (LanguageSelectionFragment_GeneratedInjector) this.generatedComponent();
            LanguageSelectionFragment fragment = (LanguageSelectionFragment) this;
            // The component has nothing to inject into this fragment.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            getContextFixDisabled = ContextChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
