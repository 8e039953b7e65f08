package start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.openProduct
import start.Journey.settle

/**
 * Job 18 from the start: a signed-in parent opens the notification centre's announcements and then its messages from
 * the bottom menu: each lists what the server's notification centre holds for the parent, newest first (an announcement opens in
 * its detail with the class stream's text), and "Unread only" keeps the unread ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class NotificationCenterTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun served(kind: String, filter: String = "") = Journey.http("GET", "api/v1/notification_center/$kind?filter=$filter",
        Journey.serverToken()).getAsJsonArray("activities").map { it.asJsonObject.get("content").asString }

    /** The items on screen match the served ones from the top, and the list holds as many as were served. */
    private fun assertShown(served: List<String>, list: RecyclerView, text: Int) {
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(text)!!.text.toString() }
        assertEquals(served.take(maxOf(shown.size, 1)), shown)
        assertEquals(served.size, list.adapter!!.itemCount)
    }

    @Test
    fun announcementsAndMessagesAreListedAndFiltered() {
        val activity = Journey.signedIn()
        for ((item, kind, text) in listOf(Triple(R.id.menu_announcements_center, "announcements", R.id.tv_announcement_status),
            Triple(R.id.menu_messages_center, "messages", R.id.tv_content))) {
            activity.openProduct(item)
            val list = activity.findViewById<RecyclerView>(R.id.rvList)!!
            assertShown(served(kind), list, text)
            if (kind == "messages") { // its time, relative to now
                val time = list.getChildAt(0).findViewById<TextView>(R.id.tv_timestamp)!!.text.toString()
                assertTrue(time, Regex("""\d+ \w+ ago|Yesterday|Today|[A-Z][a-z]{2} \d+""").matches(time))
            }
            if (kind == "announcements") { // the first opens in its detail, its text read from the class stream
                list.getChildAt(0).performClick()
                settle(40)
                val detail = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
                    .filterIsInstance<AnnouncementDetailFragment>().single()
                assertEquals(served(kind).first(), detail.requireView().findViewById<TextView>(R.id.subtitle)!!.text.toString())
                detail.dialog!!.cancel() // back closes it
                settle(20)
            }
            activity.findViewById<Chip>(R.id.chipUnreadOnly)!!.performClick()
            settle(30)
            assertShown(served(kind, "ACTIVITY_FILTER_UNREAD"), list, text)
        }
    }
}
