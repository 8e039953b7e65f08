/*
 * Adapts a OneSignal permission observer to PushNotificationPermission: each permission change is
 * passed unchanged to whatever callback the wrapped object returns at the moment of that change.
 */
package com.branelor.core.ui;

import app.ui.PushNotificationPermission;

import com.onesignal.notifications.IPermissionObserver;

public final class PushNotificationPermissionOneSignalPushNotificationObserverClosure implements IPermissionObserver {
    public final PushNotificationPermission pushPermission;

    public PushNotificationPermissionOneSignalPushNotificationObserverClosure(PushNotificationPermission pushPermission) {
        this.pushPermission = pushPermission;
    }

    @Override
    public final void onNotificationPermissionChange(boolean permission) {
        this.pushPermission.getPermissionCallback().invoke(permission);
    }
}
