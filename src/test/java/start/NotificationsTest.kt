package start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import school.FeedSectionType
import start.Journey.openSchoolsMenu
import start.Journey.openSection
import start.Journey.settle

/**
 * Job 12's notifications list from the start: a signed-in parent chooses a school (home's logo, the schools menu)
 * and opens its notifications from home's menu: it lists the notifications the school sent, newest first, as the server has them, each with its day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class NotificationsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun theListShowsTheSchoolsNotifications() {
        val activity = Journey.signedIn()
        activity.openSchoolsMenu().getChildAt(1).performClick()
        settle(30)
        activity.openSection(FeedSectionType.NOTIFICATIONS, R.id.notificationsFragment)

        val sent = Journey.http("GET", "v1/s/${Journey.servedSection("notifications", 8)}/notifications.json", null).getAsJsonArray("notifications").map { it.asJsonObject }
        val list = activity.findViewById<RecyclerView>(R.id.rv_notifications)!!
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(sent.map { it.get("message").asString }, shown.map { it.findViewById<TextView>(R.id.tv_description)!!.text.toString() })
        assertEquals(sent.map { it.get("month").asString + " " + it.get("day").asString },
            shown.map { it.findViewById<TextView>(R.id.tv_date)!!.text.toString() })
    }
}
