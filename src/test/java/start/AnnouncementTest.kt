package start

import android.os.Bundle
import android.widget.TextView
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
import start.Journey.settle

/**
 * Job 20 from the start: the class stream opened for one of its announcements (as a student's push opens it) shows
 * that announcement's details as the server has them; the announcements the stream showed are marked as seen on the
 * server by MarkAnnouncementsAsSeenWorker, run by the app's WorkManager and worker factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class AnnouncementTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun served() = Journey.http("GET", "v1/classes/${Seed.CLASS_ID}/streams?type=STREAM_TYPE_ANNOUNCEMENT", Journey.serverToken())
        .getAsJsonArray("streamObjects").map { it.asJsonObject }

    @Test
    fun anAnnouncementOpensAndTheShownOnesAreMarkedSeen() {
        val activity = Journey.signedIn()
        val announcement = served().last()
        assertEquals(listOf(false, false), served().map { it.get("seenByCurrentUser").asBoolean })
        activity.navController.navigate(R.id.streams_fragment, Bundle().apply { putString("announcementId", announcement.get("id").asString) })
        settle(40)
        val detail = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<AnnouncementDetailFragment>().single()
        assertEquals(announcement.getAsJsonObject("message").get("body").asString,
            detail.requireView().findViewById<TextView>(R.id.subtitle)!!.text.toString())

        val work = WorkManager.getInstance(activity)
        repeat(15) { if (work.getWorkInfosByTag(MarkAnnouncementsAsSeenWorker::class.java.name).get().any { !it.state.isFinished }) settle(20) }
        val states = work.getWorkInfosByTag(MarkAnnouncementsAsSeenWorker::class.java.name).get().map { it.state }.toSet()
        assertEquals(setOf(WorkInfo.State.SUCCEEDED), states)
        assertEquals(listOf(true, true), served().map { it.get("seenByCurrentUser").asBoolean })
    }
}
