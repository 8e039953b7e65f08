/*
 * Hooks an e-signature disclosure agreement fragment into Hilt dependency injection. On attach,
 * initContext creates the fragment context wrapper once and generatedComponent resolves the
 * fragment component lazily. getContext, the inflater clone and the view model factory are all
 * derived from that shared state. The injected flag, shared by both onAttach overloads, limits
 * resolution to one attach. The Activity overload throws if the fragment is attached to a
 * different activity than before.
 */
package com.branelor.forms.ui.details.answeroptions;

import dagger.hilt.internal.Preconditions;

import app.ui.listeners.ESignatureDisclosureAgreementFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ESignatureDisclosureAgreementFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created at most once in generatedComponent while holding componentLock; volatile so the
     * unsynchronised read observes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper fragmentContextWrapper;
    /**
     * Records whether the get-context fix flag is disabled; when it is, getContext keeps returning
     * the cached wrapper after the base context becomes null.
     */
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    /**
     * Lets the two onAttach overloads agree that the component has already been resolved.
     */
    public boolean injected = false;

    public Hilt_ESignatureDisclosureAgreementFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the first creation no lock is taken, and the recheck under
        // the lock stops concurrent callers from building a second manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // Raised before resolution, so any further onAttach call of either kind passes over this
        // block.
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component is resolved.
            ESignatureDisclosureAgreementFragmentComponent component = (ESignatureDisclosureAgreementFragmentComponent)this.generatedComponent();
            // Holds only if the instance is an ESignatureDisclosureAgreementFragment; any other
            // subclass throws ClassCastException on first attach.
            ESignatureDisclosureAgreementFragment fragment = (ESignatureDisclosureAgreementFragment)this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper tied to this fragment, so views it inflates can look up
        // dependencies in the fragment component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void initContext() {
        // The wrapper is built on the first call from the base context at that moment and is never
        // replaced afterwards.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Example: prior to any attach, both the base context and hasParentContext are empty or
        // false, so null is returned. After detach with the fix disabled, hasParentContext is true
        // and the wrapper is returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        } else {
            this.initContext();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        boolean contextMatches;
        // Example: the fragment is first attached to activity A, so the wrapper resolves to A. It
        // is then attached to activity B; A differs from B, contextMatches is false and checkState
        // throws. The very first attach finds no wrapper and passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        } else {
            contextMatches = true;
        }

        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // No members to inject; only the component is resolved.
            ESignatureDisclosureAgreementFragmentComponent component = (ESignatureDisclosureAgreementFragmentComponent)this.generatedComponent();
            ESignatureDisclosureAgreementFragment fragment = (ESignatureDisclosureAgreementFragment)this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, which it falls back to for view
        // models Hilt does not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
