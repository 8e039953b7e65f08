package start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ClassTabType
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.Seed
import start.Journey.openClassTab
import start.Journey.settle

/**
 * Job 22 from the start: a signed-in parent's class has materials; the class's materials tab (offered where the school
 * has the materials feature flag on) shows the folder the server keeps for the class's room, with its folders and
 * files, and a folder of it opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class MaterialsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun theClassMaterialsShowAndAFolderOpens() {
        val activity = Journey.signedIn()
        activity.openClassTab(ClassTabType.MATERIALS)
        fun name(row: android.view.View) = row.findViewById<TextView>(R.id.tv_document_name)?.text?.toString()
        fun shown() = Journey.rowsOf(activity.findViewById<RecyclerView>(R.id.rv_documents_list)!!) { name(it) }
        fun served(folder: String) = Journey.http("GET", "directories/$folder.json", null)
            .let { (it.getAsJsonArray("directories") + it.getAsJsonArray("files")).map { d -> d.asJsonObject.get("filename").asString } }
        val room = Journey.http("GET", "v1/users/${Seed.STUDENT_USER_ID}/classes", Journey.serverToken()).getAsJsonArray("courses")
            .map { it.asJsonObject }.first { it.get("id").asString == Seed.CLASS_ID }.get("roomId").asString
        val materials = served(room.substringAfterLast(':'))
        assertEquals(materials, shown().filter { it in materials })

        Journey.rowOf(activity.findViewById(R.id.rv_documents_list)!!) { name(it) == "Science Project" }!!.performClick()
        settle(30)
        val project = Journey.http("GET", "directories/${room.substringAfterLast(':')}.json", null).getAsJsonArray("directories")
            .first { it.asJsonObject.get("filename").asString == "Science Project" }.asJsonObject.get("id").asString
        assertEquals(served(project), shown().filter { it in served(project) })
    }
}
