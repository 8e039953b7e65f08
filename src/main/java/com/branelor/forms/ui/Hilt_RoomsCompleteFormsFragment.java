package com.branelor.forms.ui;

import checks.Preconditions;

import app.forms4.RoomsCompleteFormsFragmentComponent;

import viewmodel.ViewModelHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragment.BaseFragment;

import lifecycle.ViewModelFactory;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import generated.GeneratedComponentManager;

import utils.ContextUtils;

public abstract class Hilt_RoomsCompleteFormsFragment extends BaseFragment implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public FragmentContextWrapper fragmentContextWrapper;
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_RoomsCompleteFormsFragment() {
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component is resolved.
            RoomsCompleteFormsFragmentComponent component = (RoomsCompleteFormsFragmentComponent)this.generatedComponent();
            RoomsCompleteFormsFragment fragment = (RoomsCompleteFormsFragment)this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(new FragmentContextWrapper(localInflater, this));
    }

    public final void initContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.hasParentContext = ContextUtils.isParentContext(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        } else {
            this.initContext();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        boolean contextMatches;
        if (contextWrapper != null && ComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        } else {
            contextMatches = true;
        }

        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component is resolved.
            RoomsCompleteFormsFragmentComponent component = (RoomsCompleteFormsFragmentComponent)this.generatedComponent();
            RoomsCompleteFormsFragment fragment = (RoomsCompleteFormsFragment)this;
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
