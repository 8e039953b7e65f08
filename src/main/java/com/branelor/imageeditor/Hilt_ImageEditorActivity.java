package com.branelor.imageeditor;

import callbacks.ContextAvailableCallback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.c_2;

import lifecycle.ViewModelFactory;

import app.di.AppComponent;

import app.session2.AnnouncementsDataSourceFactory;

import app.session2.MenuRepository;

import keys.KeySet;

import extras.CreationExtras;

import viewmodels.ActivityEntryPoint;
import viewmodels.HiltViewModelFactory;

import managers.ActivityComponentManager;
import managers.SavedStateHandleHolder;

import components.GeneratedComponentManager;

public abstract class Hilt_ImageEditorActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedComponentManager;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_ImageEditorActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
        AnnouncementsDataSourceFactory appComponent = ((AppComponent) c_2.C(this,
                ActivityEntryPoint.class)).getHiltInternalFactoryFactory();
        delegate.getClass();
        return new HiltViewModelFactory((KeySet) appComponent.keys, delegate,
                (MenuRepository) appComponent.componentBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Give the holder creation extras if it has none yet.
            if ((CreationExtras) savedComponentManager.extras == null) {
                savedComponentManager.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedComponentManager != null) {
            savedComponentManager.extras = null;
        }
    }
}
