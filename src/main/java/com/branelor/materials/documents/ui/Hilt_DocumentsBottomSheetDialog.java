/*
 * Wraps a bottom-sheet dialog's context and inflater for Hilt and, on the first attach, supplies
 * the dialog with a permission requester and a share manager. Both onAttach overloads build the
 * wrapper through ensureContext and then call injectIfNeeded. injectIfNeeded reads both
 * dependencies from the CompositeComponent's context and passes them in through setters. The
 * component manager is created lazily under componentLock, and getContext hands out the wrapper
 * once one is allowed.
 */
package com.branelor.materials.documents.ui;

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
import app.core.AppContextModule;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import injectors.DocumentsBottomSheetInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Extends BottomSheetDialogFragment, so the same attach, inflater and context handling applies to
 * a dialog fragment.
 */
public abstract class Hilt_DocumentsBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, set once in ensureContext and returned by getContext.
     */
    public ContextWrapper viewContext;

    /**
     * Holds the FragmentGetContextFix flag; when it is true, getContext returns the wrapper even
     * after the base context has become null.
     */
    public boolean contextInitialized;

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Marks the attach callback as handled.
        super.onAttach(activity);
        ContextWrapper viewContext = this.viewContext;
        // Passes on the first attach because no wrapper exists yet; a later attach to a different
        // activity than the wrapper's fails with this message.
        Preconditions.checkState(viewContext == null || FragmentComponentManager.findActivity(viewContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Runs after ensureContext, so the wrapper already exists when the dependencies are
        // fetched.
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this dialog fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a second thread that saw null waits on the lock and then reuses
        // the manager created by the first.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (viewContext == null) {
            // Wraps whatever base context exists at this moment; because the field is set only
            // while it is null, later calls do not rewrap.
            viewContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag false, null is returned and no wrapper is built.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return viewContext;
    }

    public final void injectIfNeeded() {
        if(!injected){
            // Set before the casts, so a failing cast is not retried on a later attach.
            injected = true;
            DocumentsBottomSheetInjector injector = ((DocumentsBottomSheetInjector) generatedComponent());
            // Throws ClassCastException unless the runtime object is a DocumentsBottomSheetDialog.
            DocumentsBottomSheetDialog dialog = ((DocumentsBottomSheetDialog) this);
            // The injector is expected to also be a CompositeComponent; its context field supplies
            // both dependencies below.
            CompositeComponent component = (CompositeComponent) injector;
            // The provider's result is cast to PermissionRequester, which throws if the provider
            // returns another type.
            dialog.setFileDownloader((PermissionRequester) component.context.permissionRequesterProvider.get());
            // The share manager comes from AppComponent.storageComponent using the same component
            // context.
            dialog.setShareManager(app.di.AppComponent.storageComponent(component.context));
        }
    }
}
