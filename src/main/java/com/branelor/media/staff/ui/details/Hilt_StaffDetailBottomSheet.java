package com.branelor.media.staff.ui.details;

import staffdetails.StaffDetailComponent;

import app.files.download.PermissionRequester;

import Nm.g_2;

import a.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import h2.n0_2;

import app.di.CompositeComponent;

import ol.f_2;
import ol.k_2;

import ql.b_2;

import ym.d_2;

public abstract class Hilt_StaffDetailBottomSheet extends BottomSheetDialogFragment implements b_2 {
    public volatile f_2 componentManager;
    public k_2 contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void F(Activity activity) {
        this.e0 = true;
        k_2 fragmentContextWrapper = this.contextWrapper;
        g_2.f(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectDetailBottomSheet();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initContext();
        injectDetailBottomSheet();
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.M(bundle);
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    // Double-checked lazy creation of the component manager.
    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final n0_2 e() {
        return a_2.u(this, super.e());
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new k_2(super.o(), this);
            this.disableGetContextFix = d_2.P(super.o());
        }
    }

    @Override
    public final Context o() {
        if (super.o() == null && !this.disableGetContextFix) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public final void injectDetailBottomSheet() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((StaffDetailBottomSheet) this).permissionRequester = (PermissionRequester) ((CompositeComponent) ((StaffDetailComponent) c())).parentComponent.permissionRequesterProvider.get();
    }
}
