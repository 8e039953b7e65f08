package start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.branelor.chippewahillsmi.R
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.openProduct
import start.Journey.settle

/**
 * Job 20 from the start: the classes' stream shows the class's announcements, and the announcements it showed are
 * marked as seen on the server by MarkAnnouncementsAsSeenWorker, run by the app's WorkManager and worker factory; an
 * announcement opened from the notification centre's announcements shows its details as the server has them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class AnnouncementTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun served() = Journey.http("GET", "v1/classes/${Seed.CLASS_ID}/streams?type=STREAM_TYPE_ANNOUNCEMENT", Journey.serverToken())
        .getAsJsonArray("streamObjects").map { it.asJsonObject }

    @Test
    fun theShownAnnouncementsAreMarkedSeenAndOneOpens() {
        val activity = Journey.signedIn()
        assertEquals(listOf(false, false), served().map { it.get("seenByCurrentUser").asBoolean })
        activity.openProduct(R.id.menu_rooms)
        Journey.rowsOf(activity.findViewById(R.id.rv_streams_list)!!) { it } // read to the end, each announcement shows
        val work = WorkManager.getInstance(activity)
        repeat(15) { if (work.getWorkInfosByTag(MarkAnnouncementsAsSeenWorker::class.java.name).get().any { !it.state.isFinished }) settle(20) }
        val states = work.getWorkInfosByTag(MarkAnnouncementsAsSeenWorker::class.java.name).get().map { it.state }.toSet()
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), states)
        assertEquals(listOf(true, true), served().map { it.get("seenByCurrentUser").asBoolean })

        val body = served().last().getAsJsonObject("message").get("body").asString
        activity.openProduct(R.id.menu_announcements_center)
        val list = activity.findViewById<RecyclerView>(R.id.rvList)!!
        Journey.rowOf(list) { it.findViewById<TextView>(R.id.tv_announcement_status)!!.text.toString() == body }!!.performClick()
        settle(40)
        val detail = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<AnnouncementDetailFragment>().single()
        assertEquals(body, detail.requireView().findViewById<TextView>(R.id.subtitle)!!.text.toString())
    }
}
