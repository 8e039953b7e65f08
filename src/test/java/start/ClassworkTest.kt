package start

import android.view.View
import android.widget.EditText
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
 * Job 21 from the start: the classwork list shows the current class's assignments as the server has them; an
 * assignment's View opens it for turning in, and the answer turned in is what the server keeps in its history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class ClassworkTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun anAssignmentIsTurnedIn() {
        val activity = Journey.signedIn()
        activity.navController.navigate(R.id.classworkListFragment)
        settle(40)
        val assignment = Journey.http("GET", "v1/classes/${schoolserver.Seed.CLASS_ID}/streams?type=STREAM_TYPE_CLASSWORK", Journey.serverToken())
            .getAsJsonArray("streamObjects")[0].asJsonObject.getAsJsonObject("message")
        val card = activity.findViewById<RecyclerView>(R.id.rv_assignments)!!.getChildAt(0)
        assertEquals(assignment.get("title").asString, card.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        card.findViewById<View>(R.id.btn_add_score_line)!!.performClick()
        settle(40)
        assertEquals(R.id.submitAssignmentFragment, activity.navController.currentDestination?.id)
        activity.findViewById<EditText>(R.id.et_submission_response)!!.setText("Our street, the park and the school.")
        activity.findViewById<View>(R.id.b_create)!!.performClick()
        settle(40)

        val submission = assignment.getAsJsonObject("submission").get("arn").asString
        val history = Journey.http("GET", "v1/submissions/$submission/histories", Journey.serverToken()).getAsJsonArray("submissionHistories")
        assertEquals("Our street, the park and the school.", history.last().asJsonObject.getAsJsonObject("message").get("content").asString)
    }
}
