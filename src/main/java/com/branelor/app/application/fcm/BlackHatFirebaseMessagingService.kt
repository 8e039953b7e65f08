/*
 * Receives Firebase Cloud Messaging pushes, turns those with a non-empty data map into system
 * notifications that open MainActivity, and re-registers the device when the messaging token
 * changes. Dependencies are not injected automatically. onCreate pulls them by hand from the
 * component that generatedComponent builds lazily, so onCreate must run before onNewToken touches
 * applicationScope or fcmTokenRegistrar. onMessageReceived picks the title and message from
 * fallback chains and passes them, with three routing values, to showNotification.
 * showNotification builds the channel, the tap intent and the notification, and posts it only when
 * notification permission is granted.
 */
package com.branelor.app.application.fcm

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.core.ServiceComponentImpl
import app.helpers.ConfigHelper
import injection.MessagingServiceInjector
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.GetCurrentLocaleUseCase
import messaging.RetrofitBuilder
import school.notifications.NotificationGroupLoader
import app.sync5.SyncRepository
import storage.TokenStore
import timber.log.Timber
import app.locale.GetSubscriptionsUseCase

class BlackHatFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    /**
     * Set once in onCreate so the lateinit fields below are assigned a single time per service
     * instance.
     */
    var injected = false
    lateinit var tokenStore: TokenStore
    lateinit var tokenStorage: GetSubscriptionsUseCase
    lateinit var fcmTokenRegistrar: RetrofitBuilder

    lateinit var applicationScope: CoroutineScope


    val componentLock = Object()
    @Volatile
    var componentManager: ServiceComponentManager? = null

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads that both saw null from each creating a
     * ServiceComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag("TEST").d(remoteMessage.toString())

        val dataMap = remoteMessage.data

        // A push whose data map is empty shows nothing here, even if it carries a notification
        // title and body.
        if (dataMap.isNotEmpty()) {

            // Title falls back from data "title" to the notification title to the app name, so it
            // is never null. Message tries "message", then "body", then the notification body, and
            // may stay null.
            val title = dataMap["title"] ?: remoteMessage.notification?.title ?: getString(R.string.app_name)
            val message = dataMap["message"] ?: dataMap["body"] ?: remoteMessage.notification?.body
            val secondaryOrgId = dataMap["secondary_organization_id"]
            val content = dataMap["content"]
            val contentType = dataMap["content_type"]
            showNotification(title, message, secondaryOrgId, content, contentType)
        }
    }

    private fun showNotification(title: String?, message: String?, secondaryOrgId: String?, content: String?, contentType: String?) {

        // create new intent for the notification
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        // The three routing values travel as extras under these keys; any of them may be null.
        bundle.putString("secondaryOrgId", secondaryOrgId)
        bundle.putString("content", content)
        bundle.putString("contentType", contentType)

        intent.putExtras(bundle)

        // UUID(x, 0).mostSignificantBits returns x, so the request code is elapsed realtime
        // truncated to Int. For example, 5_000_000_000 ms becomes 705_032_704. Differing codes
        // keep an earlier pending intent from being replaced. FLAG_ONE_SHOT allows a single send.
        val pendingIntent = PendingIntent.getActivity(
            this, UUID(SystemClock.elapsedRealtime(), 0).mostSignificantBits.toInt(), intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = "Default"
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Runs on every message. The platform keeps an existing channel with the same id, so a
        // user's changes to its importance are not reset.
        val channel = NotificationChannel(channelId, "Primary channel", NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_push_notification))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))

        val notificationManagerCompat = NotificationManagerCompat.from(this)

        // Without POST_NOTIFICATIONS granted, the notification is built and then dropped silently.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            val now = SystemClock.elapsedRealtime()
            // Same truncated elapsed-realtime trick as the request code, so each message normally
            // posts its own notification instead of replacing the previous one.
            notificationManagerCompat.notify(UUID(now, 0).mostSignificantBits.toInt(), notificationBuilder.build())
        }
    }

    override fun onNewToken(newFCMToken: String) {
        // Work runs in applicationScope rather than on the callback thread, and waits one second
        // before repostWithNewToken. newFCMToken itself is not passed along.
        applicationScope.launch {
            delay(1000)
            fcmTokenRegistrar.repostWithNewToken()
        }
    }

    override fun onCreate() {

        if (!injected) {
            injected = true
            ((generatedComponent() as MessagingServiceInjector) as ServiceComponentImpl).singletonComponent.let {
                tokenStore = it.tokenStore()
                this.tokenStorage = it.getSubscriptionsUseCase()
                // RetrofitBuilder is assembled by hand. syncRepositoryProvider.get() is called
                // twice, once for apiService and once for the locale use case.
                fcmTokenRegistrar = RetrofitBuilder(
                    apiService = it.syncRepositoryProvider.get() as SyncRepository,
                    getCurrentLocaleUseCase = GetCurrentLocaleUseCase(
                        it.stringProvider.get() as String, it.syncRepositoryProvider.get() as SyncRepository,
                    ),
                    tokenStore = it.fcmTokenStore(),
                    notificationGroupLoader = NotificationGroupLoader(
                        getSchoolsUseCase = it.schoolsStore(),
                        getNotificationGroupsUseCase = it.notificationGroupsStore(),
                    )
                )
                applicationScope = it.applicationScopeProvider.get() as CoroutineScope
            }
        }
        super.onCreate()
    }

}
