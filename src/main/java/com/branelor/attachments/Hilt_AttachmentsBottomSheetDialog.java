/*
 * Gives a bottom sheet dialog its Hilt component, a context wrapper tied to the component, and
 * Hilt's view-model factory. Unlike the other bases here, injection assigns two fields. Both
 * onAttach overloads build the wrapper and then call injectDialog, which runs once per instance.
 * injectDialog reaches the component through generatedComponent and fills in the dialog's
 * dispatchers and preferences. getContext and the layout inflater hand out wrapped contexts.
 */
package com.branelor.attachments;

import attachmentinjectors.AttachmentsBottomSheetDialog_GeneratedInjector;

import app.di.CompositeComponent;

import app.coroutines.DispatcherProvider;

import app.chat.model2.PreferencesStore;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AttachmentsBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built lazily under componentLock. It is volatile so the unlocked null check sees a complete
     * object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public boolean injected = false;

    public Hilt_AttachmentsBottomSheetDialog() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // With no earlier wrapper the check passes. With one, the wrapper's activity must be the
        // activity passed in, or the check fails with the message below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Must follow initContextWrapper, so the dialog is injected with its context already
        // wrapped.
        injectDialog();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectDialog();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater see a wrapped context rather than the inflater's
        // bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // First test avoids the lock after creation. The second test, under the lock, keeps
        // creation to one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Stored with the wrapper, and read by every getContext call.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag is set, in which case the cached wrapper is
        // returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void injectDialog() {
        // Flag set first, so a second onAttach on this instance does not rebuild the dialog's
        // fields.
        if (!injected) {
            injected = true;
            AttachmentsBottomSheetDialog_GeneratedInjector
                    injector = (AttachmentsBottomSheetDialog_GeneratedInjector) this.generatedComponent();
            AttachmentsBottomSheetDialog dialog = (AttachmentsBottomSheetDialog) this;
            // The object returned by generatedComponent is also the CompositeComponent, and this
            // cast exposes its context field.
            CompositeComponent component = (CompositeComponent) injector;
            component.getClass();
            // A fresh DispatcherProvider is made on injection rather than taken from the
            // component.
            dialog.dispatchers = new DispatcherProvider();
            // Each injection calls get on the provider and wraps the returned preferences in a new
            // PreferencesStore.
            dialog.preferences = new PreferencesStore(component.context.sharedPreferencesManagerProvider.get().getPreferences()); // the app's preferences file
        }
    }
}
