package start

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.openClassStream
import start.Journey.settle

/**
 * Job 21 from the start: on the class stream opened from home's menu, a reviewed assignment's button opens it to view; an
 * assignment still to turn in opens for turning in, and the answer turned in is what the server keeps in its history; back
 * then returns to the stream, and so does the up arrow of the screen opened again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class ClassworkTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private val served by lazy {
        Journey.http("GET", "v1/classes/${Seed.CLASS_ID}/streams", Journey.serverToken())
            .getAsJsonArray("streamObjects").map { it.asJsonObject.getAsJsonObject("message") }
    }

    /** The stream's card of [assignment] (the stream scrolled to it): its button, shown, is tapped. */
    private fun MainActivity.tapOnStream(assignment: JsonObject) {
        val list = findViewById<RecyclerView>(R.id.rv_streams_list)!!
        list.scrollToPosition(served.indexOf(assignment))
        settle(10)
        val button = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == assignment.get("title").asString }
            .findViewById<View>(R.id.btn_add_score_line)!!
        check(button.isShown) { "${assignment.get("title")} has no button" }
        button.performClick()
        settle(40)
    }

    @Test
    fun anAssignmentIsTurnedIn() {
        val activity = Journey.signedIn().apply { openClassStream() }
        val stream = activity.navController.currentDestination?.id
        activity.tapOnStream(served.first { it.getAsJsonObject("submission")?.get("reviewed")?.asBoolean == true })
        assertEquals(R.id.viewAssignmentFragment, activity.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        settle(30)

        val assignment = served.first { it.has("title") }
        activity.tapOnStream(assignment)
        assertEquals(R.id.submitAssignmentFragment, activity.navController.currentDestination?.id)
        activity.findViewById<EditText>(R.id.et_submission_response)!!.setText("Our street, the park and the school.")
        activity.findViewById<View>(R.id.b_create)!!.performClick()
        settle(40)

        val submission = assignment.getAsJsonObject("submission").get("arn").asString
        val history = Journey.http("GET", "v1/submissions/$submission/histories", Journey.serverToken()).getAsJsonArray("submissionHistories")
        assertEquals("Our street, the park and the school.", history.last().asJsonObject.getAsJsonObject("message").get("content").asString)

        // Back leaves the screen turned in from; opened again, the screen stays,
        activity.onBackPressedDispatcher.onBackPressed()
        settle(30)
        assertEquals(stream, activity.navController.currentDestination?.id)
        activity.tapOnStream(assignment)
        assertEquals(R.id.submitAssignmentFragment, activity.navController.currentDestination?.id)
        // and its up arrow leaves it
        val submit = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!
        submit.requireView().findViewById<Toolbar>(R.id.toolbar)!!.children.first { it is ImageButton }.performClick()
        settle(30)
        assertEquals(stream, activity.navController.currentDestination?.id)
    }
}
