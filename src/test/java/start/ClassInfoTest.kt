package start

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Journey.openClassTab
import start.Journey.settle

/**
 * Job 19 from the start: a parent opens the class info of their child's class; it shows the class's "about" text and
 * its teachers (name and e-mail) as the server has them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class ClassInfoTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun theClassInfoShowsTheClassAboutTextAndTeachers() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.CLASS_INFO)
        val token = Journey.serverToken()
        val about = Journey.http("GET", "v1/classes/${schoolserver.Seed.CLASS_ID}/info", token).get("description").asString
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.wv_content)!!).lastLoadData.data.contains(about))

        val teachers = Journey.http("GET", "v1/classes/${schoolserver.Seed.CLASS_ID}/teachers", token).getAsJsonArray("staff")
            .map { it.asJsonObject.let { t -> "${t.get("firstName").asString} ${t.get("lastName").asString} ${t.get("email").asString}" } }
        val list = activity.findViewById<RecyclerView>(R.id.rv_teachers)!!
        assertEquals(teachers, (0 until list.childCount).map { i -> list.getChildAt(i).let {
            "${it.findViewById<TextView>(R.id.tv_teacher_name)!!.text} ${it.findViewById<TextView>(R.id.tv_teacher_email)!!.text}" } })
    }
}
