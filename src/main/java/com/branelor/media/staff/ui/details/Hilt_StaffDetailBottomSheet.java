/*
 * Binds a bottom-sheet dialog fragment to its Hilt component and fills its permission requester
 * from that component on first attach. Both attach callbacks capture the context wrapper through
 * initContext and then call injectDetailBottomSheet, whose injected flag makes the injection
 * happen once per instance. The component manager is built lazily under a lock, and inflaters and
 * the default view-model factory are routed through the component.
 */
package com.branelor.media.staff.ui.details;

import staffdetails.StaffDetailComponent;

import app.files.download.PermissionRequester;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import app.di.CompositeComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_StaffDetailBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile and paired with componentManagerLock, so at most one manager is built and readers
     * outside the lock see it fully formed.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A re-attach must unwrap to the very same activity, or this fails; the first attach
        // passes since no wrapper exists yet.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectDetailBottomSheet();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectDetailBottomSheet();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Double-checked lazy creation of the component manager.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the get-context fix enabled and no host, this returns null instead of a stale
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    /**
     * Reaches the requester through the component cast to CompositeComponent; the cast fails if
     * the component is of another type, and the sheet's field is only assigned from onAttach
     * onward.
     */
    public final void injectDetailBottomSheet() {
        if (this.injected) {
            return;
        }
        // Set before the provider call, so if get throws, the field is not assigned and a later
        // attach does not retry.
        this.injected = true;
        ((StaffDetailBottomSheet) this).permissionRequester = (PermissionRequester) ((CompositeComponent) ((StaffDetailComponent) generatedComponent())).context.permissionRequesterProvider.get();
    }
}
