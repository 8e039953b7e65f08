package com.branelor.pbis.behavior;

import app.behavior.BehaviorEventMarker;

import checks.Checks;

import viewmodel.ViewModelFactoryHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragment.BaseFragment;

import lifecycle.ViewModelFactory;

import managers.ComponentManager;
import managers.ContextWrapper;

import components.GeneratedComponent;

import contexts.ContextUtils;

public abstract class Hilt_BehaviorFragment extends BaseFragment implements GeneratedComponent {

    public ContextWrapper wrappedContext;
    public boolean keepContextWhenDetached;

    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        this.superCalled = true;
        ContextWrapper contextWrapper = this.wrappedContext;
        Checks.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeWrappedContext();
        if (!this.injected) {
            this.injected = true;
            BehaviorEventMarker behaviorEventMarker = (BehaviorEventMarker) generatedComponent();
            BehaviorFragment behaviorFragment = (BehaviorFragment) this;
            // Only checks that the component is present.
            behaviorEventMarker.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeWrappedContext();
        if (!this.injected) {
            this.injected = true;
            BehaviorEventMarker behaviorEventMarker = (BehaviorEventMarker) generatedComponent();
            BehaviorFragment behaviorFragment = (BehaviorFragment) this;
            // Only checks that the component is present.
            behaviorEventMarker.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeWrappedContext() {
        if (this.wrappedContext == null) {
            this.wrappedContext = new ContextWrapper(super.getContext(), this);
            this.keepContextWhenDetached = ContextUtils.isHiltWrapper(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.keepContextWhenDetached) {
            return null;
        }
        initializeWrappedContext();
        return this.wrappedContext;
    }
}
