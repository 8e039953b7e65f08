/*
 * Wraps a documents-list fragment's context and inflater for Hilt and, on the first attach, fills
 * two fields of DocumentsFragment. Each onAttach overload calls ensureContext and then
 * injectIfNeeded, so the wrapper always exists before injection. injectIfNeeded checks the
 * component and then assigns a new DocumentMapper and a new DownloadFileManager. The component
 * manager is built lazily under componentLock, and getContext returns the wrapper once one is
 * allowed.
 */
package com.branelor.materials.documents.ui;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.di.CompositeComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import injectors.DocumentsInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.downloads.DownloadFileManager;

import app.documents.DocumentMapper;

public abstract class Hilt_DocumentsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Context wrapper made once by ensureContext and reused by every getContext call afterwards.
     */
    public ContextWrapper viewContext;

    /**
     * Flag from FragmentGetContextFix; true makes getContext return the wrapper even when the base
     * context is null.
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
        // The first attach passes because viewContext is null; an attach to a different activity
        // than the wrapper's fails with this message.
        Preconditions.checkState(viewContext == null || FragmentComponentManager.findActivity(viewContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Injection runs only after the wrapper exists.
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // This path can also trigger onAttach(Activity) through androidx, and the injected flag
        // keeps the work to one run.
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment rather than the host's own
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures that one FragmentComponentManager
        // is shared across threads.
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
        // Only the first call with a null wrapper creates it; the base context used is the one
        // present at that call.
        if (viewContext == null) {
            viewContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned before attach unless the flag allows the wrapper to be handed out.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return viewContext;
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set first, so a failing cast below is not retried on a later attach.
            injected = true;
            DocumentsInjector injector = ((DocumentsInjector) generatedComponent());
            // Throws ClassCastException unless the runtime object is a DocumentsFragment.
            DocumentsFragment documentsFragment = ((DocumentsFragment) this);
            ((CompositeComponent) injector).getClass();
            documentsFragment.documentMapper = new DocumentMapper();
            documentsFragment.downloadFileManager = new DownloadFileManager(1);
        }
    }
}
