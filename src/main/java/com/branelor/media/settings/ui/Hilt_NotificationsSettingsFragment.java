/*
 * Hilt base class for NotificationsSettingsFragment that builds its Hilt component and injects the
 * fragment's settingsHelper. Both onAttach overloads wrap the host context once via
 * initializeComponentContext and then call inject. inject runs only on the first call and takes a
 * PermissionRequester from the component's permissionRequesterProvider. getContext and the cloned
 * inflater share the wrapper, ViewModels use Hilt's fragment factory, and generatedComponent
 * creates its manager lazily.
 */
package com.branelor.media.settings.ui;

import app.files.download.PermissionRequester;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.CompositeComponent;

import settingsdi.NotificationsSettingsFragmentComponent;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_NotificationsSettingsFragment extends Fragment
implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent reads it before entering the synchronized block.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The inner null check inside the lock stops two threads from both creating a manager
        // after passing the outer check.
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
        // Guarded so the wrapper and flag are fixed by the first host context; later calls change
        // nothing.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Idempotent: the flag makes repeat calls from either onAttach overload return without
     * touching settingsHelper again.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            NotificationsSettingsFragment notificationsSettingsFragment = (NotificationsSettingsFragment)this;
            // The component must cast to NotificationsSettingsFragmentComponent and then
            // CompositeComponent, and the provider's value to PermissionRequester; a failed cast
            // throws during attach.
            notificationsSettingsFragment.settingsHelper = (PermissionRequester)((CompositeComponent)((NotificationsSettingsFragmentComponent)this.generatedComponent())).context.permissionRequesterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        if (fragmentContextWrapper != null) {
            // Matches the activity behind the existing wrapper against the new activity, so a
            // re-attach to a different activity fails in checkState.
            sameActivity = FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before inject, so the component is requested only after the
        // context is in place.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the component-aware wrapper.
        return layoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When detached, returns null unless the fix flag is disabled, which returns the earlier
        // wrapper instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
}
