// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not served by
// the registry): a plain Service with the callbacks subclasses override; nothing delivers pushes here.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    open fun onDeletedMessages() {}

    override fun onBind(intent: Intent?): IBinder? = null
}
