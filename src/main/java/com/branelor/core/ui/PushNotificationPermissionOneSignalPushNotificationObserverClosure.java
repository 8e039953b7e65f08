package com.branelor.core.ui;

import app.ui.PushNotificationPermission;

import observers.NotificationPermissionObserver;

public final class PushNotificationPermissionOneSignalPushNotificationObserverClosure implements NotificationPermissionObserver {
    public final PushNotificationPermission pushPermission;

    public PushNotificationPermissionOneSignalPushNotificationObserverClosure(PushNotificationPermission pushPermission) {
        this.pushPermission = pushPermission;
    }

    @Override
    public final void onNotificationPermissionChange(boolean permission) {
        this.pushPermission.permissionCallback.invoke(permission);
    }
}
