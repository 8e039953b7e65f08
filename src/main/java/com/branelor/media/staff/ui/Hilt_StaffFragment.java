package com.branelor.media.staff.ui;

import app.staff.StaffActions;

import Nm.g_2;

import a.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import c2.t_2;

import h2.n0_2;

import ol.f_2;
import ol.k_2;

import ql.b_2;

import ym.d_2;

public abstract class Hilt_StaffFragment extends t_2 implements b_2 {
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
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the component is only cast and null-checked.
            StaffActions component = (StaffActions) c();
            StaffFragment fragment = (StaffFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the component is only cast and null-checked.
            StaffActions component = (StaffActions) c();
            StaffFragment fragment = (StaffFragment) this;
            component.getClass();
        }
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
}
