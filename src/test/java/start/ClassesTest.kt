package start

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.openClassTab
import start.Journey.openProduct
import start.Journey.settle

/**
 * Jobs 19 and 20 from the start: a signed-in parent's sign-in loads the ward's classes; the classes' change-class button
 * opens the screen that lists them, and the class picked there is the one whose stream the stream tab shows, post by
 * post as the server has it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class ClassesTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun theClassPickedIsTheOneWhoseStreamShows() {
        val activity = Journey.signedIn()
        activity.openProduct(R.id.menu_rooms)
        activity.findViewById<android.view.View>(R.id.btn_change_class)!!.performClick()
        settle(40)
        val served = Journey.http("GET", "v1/users/${schoolserver.Seed.STUDENT_USER_ID}/classes", Journey.serverToken()).getAsJsonArray("courses")
            .map { it.asJsonObject.get("className").asString }
        val nodes = Journey.nodes(activity.window.decorView)
        val shown = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.filter { it in served }
        assertEquals(served, shown)

        var card = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == served.last() }
        while (SemanticsActions.OnClick !in card.config) card = card.parent!!
        card.config[SemanticsActions.OnClick].action!!.invoke()
        settle(30)
        activity.openClassTab(ClassTabType.STREAMS)

        val classId = Journey.http("GET", "v1/users/${schoolserver.Seed.STUDENT_USER_ID}/classes", Journey.serverToken()).getAsJsonArray("courses")
            .last().asJsonObject.get("id").asString
        val posts = Journey.http("GET", "v1/classes/$classId/streams", Journey.serverToken()).getAsJsonArray("streamObjects")
            .map { p -> p.asJsonObject.getAsJsonObject("message").let { m -> (m.get("body") ?: m.get("title")).asString } }
        val list = activity.findViewById<RecyclerView>(R.id.rv_streams_list)!!
        assertEquals(posts, (0 until list.childCount).map { i ->
            list.getChildAt(i).let { (it.findViewById<TextView>(R.id.tv_status) ?: it.findViewById(R.id.tv_title))!!.text.toString() } })
    }
}
