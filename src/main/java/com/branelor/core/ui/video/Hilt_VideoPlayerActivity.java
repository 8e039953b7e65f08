package com.branelor.core.ui.video;

import listeners.VideoPlayerContextListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.c_2;

import lifecycle.ViewModelFactory;

import keys.ViewModelKeySet;

import singleton.SingletonComponent;

import viewmodelinternal.InternalFactoryFactory;
import viewmodelinternal.ViewModelComponentBuilder;

import viewmodels.ActivityEntryPoint;
import viewmodels.HiltViewModelFactory;

import managers.ActivityComponent;
import managers.ActivityComponentManager;

import components.GeneratedComponentHolder;

public abstract class Hilt_VideoPlayerActivity extends AppCompatActivity implements GeneratedComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ActivityComponent activityComponent;
    public boolean injected = false;

    public Hilt_VideoPlayerActivity() {
        this.addOnContextAvailableListener(new VideoPlayerContextListener(this, 0));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        ViewModelFactory delegate = super.getDefaultViewModelProviderFactory();
        InternalFactoryFactory factoryFactory =
                ((SingletonComponent) (ActivityEntryPoint) c_2.C(this, ActivityEntryPoint.class)).getInternalFactoryFactory();
        // The default factory must not be null
        delegate.getClass();
        ViewModelComponentBuilder componentBuilder = (ViewModelComponentBuilder) factoryFactory.componentBuilder;
        ViewModelKeySet keySet = (ViewModelKeySet) factoryFactory.keySet;
        return new HiltViewModelFactory(keySet, delegate, componentBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentHolder) {
            activityComponent =
                    getComponentManager().getActivityComponent();
            if (activityComponent.extras == null) {
                activityComponent.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
            activityComponent.extras = null;
        }
    }
}
