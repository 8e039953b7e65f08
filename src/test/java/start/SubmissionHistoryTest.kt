package start

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.openClassTab
import start.Journey.settle

/**
 * Job 21 from the start: a Google Classroom assignment of the classwork list opens its preview, as the server has it;
 * a graded assignment opens for viewing, and its grade card opens the submission's history as the server keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class SubmissionHistoryTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private val served by lazy {
        Journey.http("GET", "v1/classes/${Seed.CLASS_ID}/streams?type=STREAM_TYPE_CLASSWORK", Journey.serverToken())
            .getAsJsonArray("streamObjects").map { it.asJsonObject.getAsJsonObject("message") }
    }

    /** The view of the screen shown. */
    private fun MainActivity.screen(): View =
        supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The classwork list's card of [assignment] (the list scrolled to it) is opened with its action button. */
    private fun MainActivity.open(assignment: JsonObject) {
        val list = findViewById<RecyclerView>(R.id.rv_assignments)!!
        list.scrollToPosition(served.indexOf(assignment))
        settle(10)
        val card = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() == assignment.get("title").asString }
        card.findViewById<View>(R.id.btn_add_score_line)!!.performClick()
        settle(40)
    }

    @Test
    fun classroomPreviewAndSubmissionHistory() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.CLASSWORK)

        val classroom = served.first { it.get("googleClassroomId")?.asString.orEmpty().isNotEmpty() }
        activity.open(classroom)
        assertEquals(R.id.previewGoogleClassroomFragment, activity.navController.currentDestination?.id)
        assertEquals(classroom.get("title").asString, activity.screen().findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        assertEquals(classroom.get("instructions").asString, activity.screen().findViewById<TextView>(R.id.tv_instructions)!!.text.toString())
        assertTrue(activity.screen().findViewById<View>(R.id.tv_due_date)!!.visibility == View.VISIBLE)
        activity.navController.popBackStack()
        settle(30)

        val graded = served.first { it.getAsJsonObject("submission").get("reviewed").asBoolean }
        activity.open(graded)
        assertEquals(R.id.viewAssignmentFragment, activity.navController.currentDestination?.id)
        val gradeCard = activity.screen().findViewById<View>(R.id.cv_grade)!!
        assertTrue(gradeCard.isShown)
        gradeCard.performClick()
        settle(40)
        assertEquals(R.id.submissionHistoryFragment, activity.navController.currentDestination?.id)

        val submission = graded.getAsJsonObject("submission").get("arn").asString
        val history = Journey.http("GET", "v1/submissions/$submission/histories", Journey.serverToken())
            .getAsJsonArray("submissionHistories").map { it.asJsonObject.getAsJsonObject("message") }
        val rows = activity.screen().findViewById<RecyclerView>(R.id.rv_submission_history)!!
        assertEquals(history.map { it.get("author").asString to (it.get("content") ?: it.get("feedback"))?.asString.orEmpty() },
            (0 until rows.childCount).map { rows.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.tv_author)!!.text.toString() to it.findViewById<TextView>(R.id.tv_submission_message)!!.text.toString()
            })
    }
}
