package start

import android.view.View
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.OtpView
import com.branelor.media.settings.ui.SMSNotificationFragment
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.openSettings
import start.Journey.settle

/**
 * Job 26 from the start: a signed-in user opens settings, then notifications. The announcements screen's e-mail
 * switch shows the server's preference; the messages and the announcements screens' e-mail switches send the
 * preference to the server; a time zone chosen in the time zone list (the server's zones) is saved and the
 * notifications screen's time zone row shows it. Where the school offers announcements by SMS, the SMS sign-up
 * sheet verifies the number with the texted code and turns SMS on on the server. The push notification groups card
 * counts the server's groups of the user's schools; its sheet lists them under their schools, and a group checked or
 * unchecked there is so on the server and in the sheet opened again.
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

    /** The groups sheet's rows, after the sheet open before (if any) is closed and the groups card opens it again. */
    private fun groupsSheet(activity: com.branelor.app.main.activity.MainActivity, close: Boolean = false): List<TextView> {
        fun sheet() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SelectionBottomSheetDialog>().singleOrNull()
        sheet()?.dismiss()
        settle(10)
        if (close) return emptyList()
        activity.findViewById<View>(R.id.cv_push_notification_groups)!!.performClick()
        settle(20)
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        return (0 until list.childCount).map { list.getChildAt(it) as TextView } // the schools' headers and their groups
    }

    @Test
    fun notificationSettingsReachTheServer() {
        val activity = Journey.signedIn()
        Journey.http("PUT", "api/v1/users/notification_preferences", Journey.serverToken(),
            """{"notification_preference":{"service":"announcements","channel":"email","enabled":true}}""")
        activity.openSettings()
        open(activity, R.id.cv_notifications, R.id.notificationsSettingsFragment)

        val served = Journey.http("GET", "api/v1/organizations/${schoolserver.Seed.CLIENT_ID}/notification_groups", Journey.serverToken())
            .getAsJsonArray("notification_groups").size() // the district's schools' groups
        assertTrue(activity.findViewById<View>(R.id.cv_push_notification_groups)!!.isShown)
        assertEquals(activity.resources.getQuantityString(R.plurals.group_count, served, served),
            activity.findViewById<TextView>(R.id.tv_group_count)!!.text.toString())
        val names = groupsSheet(activity).map { it.text.toString() }
        assertEquals(names.indexOf("Chippewa Hills Middle School") + 1, names.indexOf("Chippewa Hills Middle School Announcements"))
        fun athletics() = groupsSheet(activity).first { it.text.toString() == "Chippewa Hills Middle School Athletics" } as CheckedTextView
        fun serverChecked() = Journey.http("GET", "api/v1/organizations/8/notification_groups", Journey.serverToken())
            .getAsJsonArray("notification_groups").map { it.asJsonObject }.first { it["id"].asLong == 802L }["muted"].asBoolean
        athletics().also { assertFalse(it.isChecked) }.performClick()
        settle(20)
        assertTrue(serverChecked())
        athletics().also { assertTrue(it.isChecked) }.performClick()
        settle(20)
        assertFalse(serverChecked())
        assertFalse(athletics().isChecked)
        groupsSheet(activity, close = true)

        open(activity, R.id.cv_messages_notifications, R.id.messagesNotificationsFragment)
        var email = activity.findViewById<CompoundButton>(R.id.switch_email_notification)!!
        email.performClick()
        settle(20)
        assertEquals(email.isChecked, serverPrefs()["messages/email"])
        activity.onBackPressedDispatcher.onBackPressed()
        settle(20)

        open(activity, R.id.cv_announcements_notifications, R.id.announcementsNotificationsFragment)
        email = activity.findViewById(R.id.switch_email_notification)!!
        assertTrue(email.isChecked) // as the server has it
        repeat(2) {
            email.performClick()
            settle(20)
            assertEquals(email.isChecked, serverPrefs()["announcements/email"])
        }
        activity.onBackPressedDispatcher.onBackPressed()
        settle(20)

        open(activity, R.id.cv_timezone, R.id.timezoneListFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)!!
        val other = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.contains("Pacific Time") }
        assertEquals("(GMT-08:00) Pacific Time (US & Canada)", other.text.toString()) // the offset the server gives
        val chosen = other.text.toString().substringAfter(") ")
        other.performClick()
        settle(20)
        activity.findViewById<View>(R.id.done_button)!!.performClick()
        settle(30)
        assertEquals(R.id.notificationsSettingsFragment, activity.navController.currentDestination?.id)
        // The list shows each zone after its offset, "(GMT-05:00) Eastern Time (US & Canada)"; the row, its name.
        assertEquals(chosen, activity.findViewById<TextView>(R.id.tv_timezone)!!.text.toString())
    }

    @Test
    fun smsNotificationsReachTheServer() {
        val activity = Journey.signedIn()
        activity.openSettings()
        open(activity, R.id.cv_notifications, R.id.notificationsSettingsFragment)
        open(activity, R.id.cv_announcements_notifications, R.id.announcementsNotificationsFragment)
        activity.findViewById<View>(R.id.btn_enable_sms_notifications)!!.also { assertTrue(it.isShown) }.performClick()
        settle(20)
        fun sheet() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SMSNotificationFragment>().singleOrNull()
        val view = sheet()!!.requireView()
        view.findViewById<Spinner>(R.id.spinner_countries)!!.setSelection(1) // United States, +1
        settle(10)
        view.findViewById<EditText>(R.id.phone_number_et)!!.setText("5550100300")
        view.findViewById<View>(R.id.btn_done)!!.performClick()
        settle(30)
        val code = Journey.http("GET", "_outbox?to=5550100300", null).getAsJsonArray("messages").single().asJsonObject.get("code").asString
        assertNull(serverPrefs()["announcements/sms"]) // not before the number is verified
        view.findViewById<OtpView>(R.id.otp_view)!!.setText(code)
        view.findViewById<View>(R.id.btn_verify)!!.performClick()
        settle(30)
        assertEquals(true, serverPrefs()["announcements/sms"])
        assertNull(sheet())
    }
}
