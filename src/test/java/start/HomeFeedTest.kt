package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle

/**
 * Job 8 from the start: a signed-in parent chooses a school (home's organization logo, the schools menu) and comes
 * back to home, which shows that school's home as the server has it: its coming events (the events strip) and
 * today's lunch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class HomeFeedTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    private fun composeRoot(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @Test
    fun homeShowsTheSchoolsEventsAndLunch() {
        val activity = Journey.signedIn()
        activity.findViewById<View>(R.id.iv_header)!!.performClick()
        settle(20)
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(false)
            .first { n -> n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.trim() == "See all organizations" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(30)
        val fragments = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
        (fragments.firstOrNull { it.tag == "PermissionDialog" } as? DialogFragment)?.dialog?.findViewById<View>(android.R.id.button1)?.performClick()
        settle(10)
        val list = (fragments.first { it is SchoolsMenuBottomSheetDialog } as DialogFragment).dialog!!.findViewById<RecyclerView>(R.id.school_elements)!!
        list.getChildAt(1).performClick()
        settle(30)
        val school = Journey.http("GET", "v1/organization_info.json", null).getAsJsonArray("secondary_organizations")
            .sortedBy { it.asJsonObject.get("position").asInt }[1].asJsonObject.get("id").asString
        activity.navController.popBackStack(R.id.homeFragment, false)
        settle(40)

        val home = Journey.http("GET", "v1/s/$school/home.json", null).getAsJsonObject("home")
        val events = activity.findViewById<RecyclerView>(R.id.rv_valsa_lin_events)!!
        assertEquals(home.getAsJsonArray("events")[0].asJsonObject.get("title").asString,
            events.getChildAt(0).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val menus = home.getAsJsonArray("menus")
        if (menus.size() > 0) assertEquals(menus[0].asJsonObject.get("lunch").asString, activity.findViewById<TextView>(R.id.tv_lunch)!!.text.toString())
    }
}
