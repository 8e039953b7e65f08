package com.branelor.media.settings.ui;

import checks.Preconditions;

import viewmodels.HiltViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.CompositeComponent;

import app.settings.SettingsCallback;

import fragments.BaseFragment;

import lifecycle.ViewModelFactory;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import contexts.ContextUtils;

public abstract class Hilt_TimezoneListFragment extends BaseFragment
implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        this.mCalled = true;
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        if (fragmentContextWrapper != null) {
            sameActivity = FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            TimezoneListFragment timezoneListFragment = (TimezoneListFragment)this;
            ((CompositeComponent)((SettingsCallback)this.generatedComponent())).activityComponent.permissionRequesterProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            TimezoneListFragment timezoneListFragment = (TimezoneListFragment)this;
            ((CompositeComponent)((SettingsCallback)this.generatedComponent())).activityComponent.permissionRequesterProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((Context)new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
}
