package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.branelor.chippewahillsmi.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class BehaviorTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun dump(v: View, d: String = "") {
        println(d + v.javaClass.simpleName + " " + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) + " vis=" + v.visibility + ((v as? TextView)?.text?.let { " '" + it + "'" } ?: ""))
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { dump(g.getChildAt(it), "$d  ") } }
    }

    @Test
    fun explore() {
        val activity = Journey.signedIn()
        activity.navController.navigate(R.id.behaviorFragment)
        settle(60)
        dump(activity.findViewById<View>(R.id.main_nav_host)!!)
        println("STUDENT " + Journey.http("GET", "v2/behaviors/students/${schoolserver.Seed.STUDENT_USER_ID}", Journey.serverToken()))
    }
}
