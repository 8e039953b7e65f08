package start

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
 * screens' e-mail switches send the preference to the server; a time zone chosen in the time zone list
 * (the server's zones) is saved and the notifications screen's time zone row shows it.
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
        activity.onBackPressedDispatcher.onBackPressed()
        settle(20)

        open(activity, R.id.cv_timezone, R.id.timezoneListFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)!!
        val other = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.contains("Pacific Time") }
        val chosen = other.text.toString().substringAfter(") ")
        other.performClick()
        settle(20)
        activity.findViewById<View>(R.id.done_button)!!.performClick()
        settle(30)
        assertEquals(R.id.notificationsSettingsFragment, activity.navController.currentDestination?.id)
        // The list shows each zone after its offset, "(GMT-05:00) Eastern Time (US & Canada)"; the row, its name.
        assertEquals(chosen, activity.findViewById<TextView>(R.id.tv_timezone)!!.text.toString())
    }
}
