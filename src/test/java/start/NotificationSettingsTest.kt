package start

import android.view.View
import android.widget.CompoundButton
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

/**
 * Job 26 from the start: a signed-in user opens settings, then notifications. The messages and the announcements
 * screens' e-mail switches send the preference to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class NotificationSettingsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun serverPrefs() = Journey.http("GET", "api/v1/users/notification_preferences", Journey.serverToken())
        .getAsJsonArray("notification_preferences").associate { p -> p.asJsonObject.let { "${it["service"].asString}/${it["channel"].asString}" to it["enabled"].asBoolean } }

    private fun open(activity: com.branelor.app.main.activity.MainActivity, card: Int, screen: Int) {
        activity.findViewById<View>(card)!!.performClick()
        settle(30)
        assertEquals(screen, activity.navController.currentDestination?.id)
    }

    @Test
    fun notificationSettingsReachTheServer() {
        val activity = Journey.signedIn()
        activity.navController.navigate(R.id.settings_nav_graph, null, null, null)
        settle(30)
        open(activity, R.id.cv_notifications, R.id.notificationsSettingsFragment)

        open(activity, R.id.cv_messages_notifications, R.id.messagesNotificationsFragment)
        var email = activity.findViewById<CompoundButton>(R.id.switch_email_notification)!!
        email.performClick()
        settle(20)
        assertEquals(email.isChecked, serverPrefs()["messages/email"])
        activity.onBackPressedDispatcher.onBackPressed()
        settle(20)

        open(activity, R.id.cv_announcements_notifications, R.id.announcementsNotificationsFragment)
        email = activity.findViewById(R.id.switch_email_notification)!!
        email.performClick()
        settle(20)
        assertEquals(email.isChecked, serverPrefs()["announcements/email"])
    }
}
