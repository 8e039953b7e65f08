package start

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.settle

/**
 * Job 31 from the start: a signed-in parent's phone receives a push about a class announcement
 * (BlackHatFirebaseMessagingService.onMessageReceived); it is shown with its title and text, and tapping it opens
 * the app on the announcements' notification centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class PushNotificationTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun pushIsShownAndOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Journey.signedIn()

        val service = Robolectric.buildService(BlackHatFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Grade 4B"); putString("message", "Picture day is Thursday. Smiles ready!")
            putString("secondary_organization_id", Seed.CLIENT_ID.toString()); putString("content_type", "announcement")
            putString("content", """{"class_id":"${Seed.CLASS_ID}","stream_id":"post-3"}""")
        }))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Grade 4B", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Picture day is Thursday. Smiles ready!", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        settle(60)
        assertEquals(R.id.announcementNotificationCenterFragment, opened.navController.currentDestination?.id)
    }
}
